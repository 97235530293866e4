/*
 * Builds a semicolon-separated connection string by laying the entries parsed from the caller's
 * string over a fixed table of defaults. All defaults are stored under lowercase keys. Each parsed
 * entry is then stored under its lowercased key, so it replaces the default of the same name
 * whatever case the caller used. Finally, every non-empty entry is joined as key=value. The output
 * holds lowercase keys in Hashtable enumeration order, not in the order the defaults were written.
 */
package ObveTor;

import java.util.Enumeration;
import java.util.Hashtable;

public class ConnectionDefaults {
	
	/**
	 * Returns the merged string, e.g. "port=1025;timeout=60;authscheme=TD2;..." with the default
	 * values when the input sets nothing. Any exception thrown by ConnectionStrings.parse passes
	 * straight out to the caller.
	 */
	public static String buildConnectionString(String connectionString) throws Exception {
		StringBuilder sb = new StringBuilder();
		// Doubles as the default table and the merged result, because the caller's entries are
		// written into it with put; a Hashtable keeps one value per key, so each option ends up
		// with exactly one value.
		Hashtable defaults = new Hashtable();
		
		// These two locals are reused for every default and again for both loops below, so each
		// block must set key and value before its put.
		String key = "";
		String value = "";
		
		key = "Account".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "AuthScheme".toLowerCase() ;
		// A non-empty default like this one is always written out unless the caller overrides it,
		// e.g. as "authscheme=TD2".
		value = "TD2" ;
		defaults.put(key, value) ;
				
		key = "BatchSize".toLowerCase() ;
		value = "0" ;
		defaults.put(key, value) ;
				
		key = "BrowsableSchemas".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Browser".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "BrowserTimeout".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Charset".toLowerCase() ;
		value = "ASCII" ;
		defaults.put(key, value) ;
				
		key = "ClientCharset".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ColumnName".toLowerCase() ;
		value = "OFF" ;
		defaults.put(key, value) ;
				
		key = "ConnectFailureTTL".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ConnectFunction".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ConnectionLifeTime".toLowerCase() ;
		value = "0" ;
		defaults.put(key, value) ;
				
		key = "ConnectOnOpen".toLowerCase() ;
		value = "False" ;
		defaults.put(key, value) ;
				
		key = "Cop".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "CopLast".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Database".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "DataSource".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Ddstats".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "DisableAutoCommitInBatch".toLowerCase() ;
		value = "False" ;
		defaults.put(key, value) ;
				
		key = "EncryptData".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ErrorQueryCount".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ErrorQueryInterval".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ErrorTable1Suffix".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ErrorTable2Suffix".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ErrorTableDatabase".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "FieldSep".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "FinalizeAutoClose".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "FirewallPassword".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "FirewallPort".toLowerCase() ;
		value = "0" ;
		defaults.put(key, value) ;
				
		key = "FirewallServer".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "FirewallType".toLowerCase() ;
		value = "NONE" ;
		defaults.put(key, value) ;
				
		key = "FirewallUser".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "GetURLCredentials".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Govern".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "HttpsPort".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "HttpsProxy".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "HttpsProxyPassword".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "HttpsProxyUser".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "LiteralUnderscore".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "LobSupport".toLowerCase() ;
		value = "OFF" ;
		defaults.put(key, value) ;
				
		key = "LobTempTable".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Location".toLowerCase() ;
		// Copied into the output exactly as written; nothing in this method expands the %...%
		// token or the backslashes.
		value = "%APPDATA%\\ExampleVendor\\Teradata Data Provider\\Schema" ;
		defaults.put(key, value) ;
				
		key = "Log".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "LogData".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Logfile".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "LogModules".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "LogonSequenceNumber".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "MaxLogFileCount".toLowerCase() ;
		// A negative default is still a non-empty string, so "maxlogfilecount=-1" is emitted like
		// any other value.
		value = "-1" ;
		defaults.put(key, value) ;
				
		key = "MaxLogFileSize".toLowerCase() ;
		value = "100MB" ;
		defaults.put(key, value) ;
				
		key = "MaxMessageBody".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "MaxRows".toLowerCase() ;
		value = "-1" ;
		defaults.put(key, value) ;
				
		key = "MaybeNull".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "NewPassword".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Other".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Partition".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Password".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "PoolIdleTimeout".toLowerCase() ;
		value = "60" ;
		defaults.put(key, value) ;
				
		key = "PoolMaxSize".toLowerCase() ;
		value = "100" ;
		defaults.put(key, value) ;
				
		key = "PoolMinSize".toLowerCase() ;
		value = "1" ;
		defaults.put(key, value) ;
				
		key = "PoolWaitTime".toLowerCase() ;
		value = "60" ;
		defaults.put(key, value) ;
				
		key = "Port".toLowerCase() ;
		value = "1025" ;
		defaults.put(key, value) ;
				
		key = "PrepSupport".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ProxyBypassHosts".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "QueryPassthrough".toLowerCase() ;
		// Values are copied verbatim, so this lowercase "true" and the capitalised "False" of
		// other options reach the output with their case unchanged.
		value = "true" ;
		defaults.put(key, value) ;
				
		key = "Readonly".toLowerCase() ;
		value = "false" ;
		defaults.put(key, value) ;
				
		key = "ReconnectCount".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "ReconnectInterval".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Redrive".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "RTK".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "RunStartup".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Sessions".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "SipSupport".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "SlobReceiveThreshold".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "SlobTransmitThreshold".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "SpSpl".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "SslCa".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "SslCaPath".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "SslMode".toLowerCase() ;
		value = "PREFER" ;
		defaults.put(key, value) ;
				
		key = "SslProtocol".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "StrictEncode".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Tables".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Tcp".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Timeout".toLowerCase() ;
		value = "60" ;
		defaults.put(key, value) ;
				
		key = "TMode".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "TNano".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "TrustedSql".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "TSNano".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Type".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "UpperCaseIdentifiers".toLowerCase() ;
		value = "False" ;
		defaults.put(key, value) ;
				
		key = "UseConnectionPooling".toLowerCase() ;
		value = "False" ;
		defaults.put(key, value) ;
				
		key = "User".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "UseXViews".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		key = "Verbosity".toLowerCase() ;
		value = "1" ;
		defaults.put(key, value) ;
				
		key = "Views".toLowerCase() ;
		value = "" ;
		defaults.put(key, value) ;
				
		// Each key and value read from the parsed table is cast to String below, so
		// ConnectionStrings.parse must return String keys and values or a ClassCastException is
		// thrown.
		Hashtable cstr = ConnectionStrings.parse(connectionString);
		Enumeration keys = cstr.keys();
		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			value = (String)cstr.get(key);
			defaults.put(key.toLowerCase(),value) ;
		}
		
		// Walks the merged table, whose enumeration order depends on the hashing of the keys and
		// not on when they were put.
		keys = defaults.keys()  ;
		while (keys.hasMoreElements()) {
			key = (String)keys.nextElement();
			value = (String)defaults.get(key);
			
			// Options left empty after the merge are skipped entirely, so no "key=" pair with a
			// blank value is ever written.
			if (null == value || 0 == value.length()) continue;
			// A separator goes before every pair except the first written one, so the result has
			// no leading or trailing semicolon; with no non-empty entries at all the result is "".
			if (sb.length() > 0) 
				sb.append(";");
			
			sb.append(key).append("=").append(value) ;
			
		}
		
		
		// The default table alone already holds non-empty values, so an empty input still yields a
		// non-empty string.
		return sb.toString();

	}

}
