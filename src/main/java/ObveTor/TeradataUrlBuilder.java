package ObveTor;

import java.util.Enumeration;
import java.util.Hashtable;

public final class TeradataUrlBuilder
{
    /**
     * Maps friendly property names to JDBC parameter names. Hashtable enumeration does not follow
     * insertion order, so the pairs appear in the URL in the table's own order.
     */
    public static Hashtable<String, String> connectParamNames = new Hashtable<String, String>();
    static
    {
        initParamNames();
    }
    
    public static String buildConnectionUrl(ConnectionInfo connParams) throws Exception
    {
        String server = connParams.getProperty("DataSource");
        if (PlatformRegistry.isNullOrEmpty(server))
        {
            throw MessageFormatter.createException("Connect", "DataSource must be specified!", new Object[0]);
        }
        
        StringBuilder connectionString = new StringBuilder();
        
        // The server text is placed between the scheme and the slash exactly as given.
        connectionString.append("jdbc:teradata://" + server + "/");
        
        //special handling of certain parameters
        Enumeration e = connectParamNames.keys();
        // Only names in the table are read, so other properties in connParams never reach the URL.
        while (e.hasMoreElements())
        {
            String key = (String) e.nextElement();
            String connectPropValue = connParams.getProperty(key);
            
            //AuthScheme is skipped when LogMech is set or when its value is TeradataDefault
            if (PlatformRegistry.equalsIgnoreCase("AuthScheme", key ) && 
                (!PlatformRegistry.isNullOrEmpty(connParams.getProperty("LogMech")) ||
                PlatformRegistry.equalsIgnoreCase(connectPropValue, "TeradataDefault")))
            {
                // AuthScheme and LogMech both map to LogMech, so skipping AuthScheme when LogMech
                // is set keeps a single LogMech pair. An AuthScheme of TeradataDefault is never
                // written.
                continue;
            }
            
            // Empty or missing values are left out, except for LobSupport.
            if (!PlatformRegistry.isNullOrEmpty(connectPropValue))
            {
                //quote values containing commas, doubling the single quotes inside
                if (connectPropValue.contains(","))
                    connectPropValue = "'" + connectPropValue.replace("'", "''") + "'";
                // Example: the value a,b'c is written as 'a,b''c'. A value without a comma is
                // written raw, even if it holds quotes.
                connectionString.append(connectParamNames.get(key) + "=" + connectPropValue + ",");
            }
            else if (PlatformRegistry.equalsIgnoreCase(key ,"LobSupport"))
            {
                //an empty LobSupport is turned off explicitly
                connectionString.append(connectParamNames.get(key) + "=OFF,");
            }
        }
        
        // With the table as initParamNames fills it, LobSupport always adds a pair, so the URL
        // always ends with a comma.
        return connectionString.toString();
    }
    
    /**
     * Populates friendly name mappings with JDBC connection string parameter names.
     */
    private static void initParamNames()
    {
        // Each key is the property name read from connParams, and each value is the name written
        // to the URL. For example, Port becomes DBS_Port and AuthScheme becomes LogMech.
        connectParamNames.put("Account", "Account");
        connectParamNames.put("AuthScheme", "LogMech");
        connectParamNames.put("Browser", "Browser");
        connectParamNames.put("BrowserTimeout", "Browser_Timeout");
        connectParamNames.put("Charset", "Charset");
        connectParamNames.put("Chatter", "Chatter");
        connectParamNames.put("ClientCharset", "Client_Charset");
        connectParamNames.put("ColumnName", "Column_Name");
        connectParamNames.put("ConnectFailureTTL", "Connect_Failure_TTL");
        connectParamNames.put("ConnectFunction", "Connect_Function");
        connectParamNames.put("Cop", "Cop");
        connectParamNames.put("CopLast", "CopLast");
        connectParamNames.put("Database", "Database");
        connectParamNames.put("Port", "DBS_Port");
        connectParamNames.put("Ddstats", "Ddstats");
        connectParamNames.put("EncryptData", "EncryptData");
        connectParamNames.put("ErrorQueryCount", "Error_Query_Count");
        connectParamNames.put("ErrorQueryInterval", "Error_Query_Interval");
        connectParamNames.put("ErrorTable1Suffix", "Error_Table_1_Suffix");
        connectParamNames.put("ErrorTable2Suffix", "Error_Table_2_Suffix");
        connectParamNames.put("ErrorTableDatabase", "Error_Table_Database");
        connectParamNames.put("FieldSep", "Field_Sep");
        connectParamNames.put("FinalizeAutoClose", "Finalize_Auto_Close");
        connectParamNames.put("HttpsPort", "Https_Port");
        connectParamNames.put("HttpsProxy", "Https_Proxy");
        connectParamNames.put("HttpsProxyPassword", "Https_Proxy_Password");
        connectParamNames.put("HttpsProxyUser", "Https_Proxy_User");
        connectParamNames.put("GeturlCredentials", "Geturl_Credentials");
        connectParamNames.put("Govern", "Govern");
        connectParamNames.put("LiteralUnderscore", "Literal_Underscore");
        connectParamNames.put("LobSupport", "Lob_Support");
        connectParamNames.put("LobTempTable", "Lob_Temp_Table");
        connectParamNames.put("Log", "Log");
        connectParamNames.put("LogData", "LogData");
        connectParamNames.put("LogMech", "LogMech");
        connectParamNames.put("LogonSequenceNumber", "Logon_Sequence_Number");
        connectParamNames.put("MaybeNull", "MaybeNull");
        connectParamNames.put("MaxMessageBody", "Max_Message_Body");
        connectParamNames.put("NewPassword", "New_Password");
        connectParamNames.put("Partition", "Partition");
        connectParamNames.put("Password", "Password");
        connectParamNames.put("PrepSupport", "Prep_Support");
        connectParamNames.put("ProxyBypassHosts", "Proxy_Bypass_Hosts");
        connectParamNames.put("ReconnectCount", "Reconnect_Count");
        connectParamNames.put("ReconnectInterval", "Reconnect_Interval");
        connectParamNames.put("Redrive","Redrive");
        connectParamNames.put("RunStartUp", "RunStartUp");
        connectParamNames.put("Sessions", "Sessions");
        connectParamNames.put("SipSupport", "Sip_Support");
        connectParamNames.put("SlobReceiveThreshold", "Slob_Receive_Threshold");
        connectParamNames.put("SlobTransmitThreshold", "Slob_Transmit_Threshold");
        connectParamNames.put("SpSpl", "Sp_Spl");
        connectParamNames.put("StrictEncode", "Strict_Encode");
        connectParamNames.put("SslMode", "SslMode");
        connectParamNames.put("SslCa", "SslCa");
        connectParamNames.put("SslCaPath", "SslCaPath");
        connectParamNames.put("SslProtocol", "SslProtocol");
        connectParamNames.put("Tcp", "Tcp");
        connectParamNames.put("TMode", "TMode");
        connectParamNames.put("TNano", "TNano");
        connectParamNames.put("TrustedSql", "Trusted_Sql");
        connectParamNames.put("TSNano", "TSNano");
        connectParamNames.put("Type", "Type");
        connectParamNames.put("User", "User");
        connectParamNames.put("UseXViews", "UseXViews");
    }
}
