/*
 * Supplies connection-property metadata as a single flat String array. The array is built on the
 * first getProperties call and kept in a volatile field, so later calls on the same instance
 * return that same array. The array holds one record per property, nineteen strings each, laid end
 * to end, so the key of record k sits at index 19 * k. A shared instance is created when the class
 * initializes. No setup call is needed before getProperties, because the method fills its own
 * cache.
 */
package ObveTor;

/**
 * Package-private, so only code in the ObveTor package can name it directly. Rows come in two
 * runs. The first, Account through Views, carries descriptions and has true at position 8. The
 * second, AllowNormalizeBitAsBool through WebServerTimeout, leaves the description empty and has
 * false there. Some keys carry matching metadata: AuthScheme, AuthenticationMechanism and LogMech
 * all default to TD2 with the same allowed list.
 */
class PropertyDescriptors implements ConnectionPropertyProvider {
    /**
     * Created during class initialization, so it exists before any caller can read it. The cache
     * belongs to each instance, so a second instance made with new would build and hold its own
     * copy of the table rather than share this one's.
     */
    public static PropertyDescriptors instance = new PropertyDescriptors();
    /**
     * Null until the first getProperties call, then the filled table. Because the field is
     * volatile, a reference written by one thread is seen by threads that read the field
     * afterwards, together with the array contents set before that write. The array is handed out
     * as is, so every caller shares it, and a change to any element would be seen by all later
     * callers.
     */
    private volatile String[] descriptors;

    /**
     * Builds the table on the first call and returns the cached array afterwards. Readers step
     * through it in strides of nineteen: record k's key is at 19k and is repeated at 19k + 15, so
     * comparing the two checks alignment. For example, Account is record 0, so AuthScheme starts
     * at 19, with default TD2 at 22 and its allowed list at 23. Database is record 3, so its key
     * is at 57 and its empty default at 60. Unset fields are empty strings, not null. Position 6
     * is true for AuthScheme, DataSource, DisableAutoCommitInBatch, Password and User, and
     * position 18 for DataSource, Password and User.
     */
    @Override
    public String[] getProperties() {
        // Fast path for every call after the first. A non-null reference means the table was fully
        // built, because the field is assigned only after the whole array initializer has been
        // evaluated.
        if (descriptors != null) {
            return descriptors;
        }

        // Position 0 holds the key and 1 the key spaced into words. Position 2 holds the type word
        // String, boolean or int. Position 3 holds the default as text, with boolean defaults in
        // mixed case such as True and false, and 4 a comma-separated allowed list such as
        // SslMode's, which contains its default PREFER. Position 5 is the description, 7 a group
        // name such as Authentication, Firewall, Logging, Schema, Caching or OAuth, and 9 a
        // PASSWORD or SENSITIVE marker. Position 10 is a sequence number within the group:
        // Authentication runs AuthenticationMechanism 1, URL 2, DataSource 3, AuthScheme 4.
        // Position 11 pairs with the group: 1 Authentication, 25 Firewall, 30 Logging, 35 Schema,
        // 40 Caching.
        descriptors = new String[] {
            "Account",  "Account",  "String",   "",     "",     "Specifies an account string to override the default account string defined for the Teradata Database user.",  "false",    "Authentication",   "true", "",     "10",   "1",    "",     "",     "",     "Account",  "",     "",     "",
            "AuthScheme",   "Auth Scheme",  "String",   "TD2",  "TD2,BROWSER,JWT,KRB5,LDAP,TDNEGO",     "Specifies the Logon Mechanism, which determines the connection's authentication and encryption capabilities.", "true",     "Authentication",  "true", "",    "4",    "1",    "",     "",     "",     "AuthScheme",       "RequiredBasic", "",     "",
            "BrowsableSchemas",     "Browsable Schemas",    "String",   "",     "",     "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .",  "false",   "Schema",      "true", "", "2", "35", "", "", "", "BrowsableSchemas", "",      "",     "",
            "Database",     "Database",     "String",   "",     "",     "The database selected as the default database when a Teradata connection is opened.",  "false",        "Authentication",   "true", "", "7", "1", "", "", "", "Database", "UnRequiredBasic", "", "",
            "DataSource",   "Data Source",  "String",   "",     "",     "The Teradata server name or, equivalently, the DBC Name or TDPID.",    "true",         "Authentication",   "true", "",     "3",    "1",    "",     "",     "",     "DataSource",   "RequiredBasic", "",     "true",
            "DisableAutoCommitInBatch",   "Disable Auto Commit In Batch", "boolean",   "False",    "",     "Specifies whether or not disable the autocommit when executing the batch operation.",    "true",      "",          "true",  "",   "",     "99", "",  "",     "",     "DisableAutoCommitInBatch", "", "", "",
            "FirewallPassword",  "Firewall Password", "String",  "",  "",  "Specifies the password of the user account authenticating to a proxy-based firewall.",   "false", "Firewall",  "true",    "PASSWORD", "6", "25", "", "", "", "FirewallPassword", "", "", "",
            "FirewallPort",      "Firewall Port",      "int",     "0",  "",  "Specifies the TCP port to be used for a proxy-based firewall.",                          "false", "Firewall",  "true",    "",         "4", "25", "", "", "", "FirewallPort", "", "", "",
            "FirewallServer",    "Firewall Server",    "String",  "",   "",  "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.",   "false", "Firewall",  "true",    "",           "3", "25",  "", "", "", "FirewallServer", "", "", "",
            "FirewallType",      "Firewall Type",      "String",  "NONE", "NONE,TUNNEL,SOCKS4,SOCKS5", "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.", "false", "Firewall", "true", "", "2", "25", "", "", "", "FirewallType", "", "", "",
            "FirewallUser",      "Firewall User",      "String",  "",   "",      "Identifies the user ID of the account authenticating to a proxy-based firewall.", "false", "Firewall",  "true",     "",        "5", "25",  "", "", "", "FirewallUser", "", "", "",
            "HttpsPort",         "Https Port",          "String",  "",   "", "Connects to the database on the Transmission Control Protocol/Internet Protocol (TCP/IP) port specified for HTTPS/TLS connections." , "false", "", "true", "", "", "99", "", "", "", "HttpsPort", "", "", "",
            "HttpsProxy",        "Https Proxy",         "String",  "",   "", "Uses the specified proxy server for HTTPS/TLS connections to the database and to Identity Provider endpoints." , "false", "", "true", "", "", "99", "", "", "", "HttpsProxy", "", "", "",
            "HttpsProxyPassword","Https Proxy Password","String",  "",   "", "Specifies the proxy server password for the proxy server identified by the HTTPS_PROXY parameter. This parameter may only be specified in conjunction with the HTTPS_PROXY parameter." , "false", "", "true", "PASSWORD", "", "99", "", "", "", "HttpsProxyPassword", "", "", "",
            "HttpsProxyUser",    "Https Proxy User",    "String",  "",   "", "Specifies the proxy server username for the proxy server identified by the HTTPS_PROXY parameter. This parameter may only be specified in conjunction with the HTTPS_PROXY parameter." ,  "false", "", "true", "", "", "99", "", "", "", "HttpsProxyUser", "", "", "",
            "Location",     "Location",     "String",   "%APPDATA%\\CData\\Teradata Data Provider\\Schema", "",                 "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.",  "false",    "Schema",      "true", "", "1",    "35",       "", "", "DEFAULT FOLDERSELECTOR", "Location", "",     "",     "",
            "Logfile",     "Logfile",     "String",   "",   "",                  "Specifies the file path to the log file where the provider records its activities, such as authentication, query execution, and connection details.", "false", "Logging", "true", "", "1", "30", "", "", "FILESELECTOR", "Logfile", "", "", "",
            "LogModules",  "Log Modules","String",    "", "",                   "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.", "false", "Logging", "true", "", "6", "30", "", "", "", "LogModules", "", "", "",
            "MaxLogFileCount", "Max Log File Count", "int", "-1", "",            "Specifies the maximum number of log files the provider retains. When the limit is reached, the oldest log file is deleted to make space for a new one.", "false", "Logging", "true", "", "11", "30", "", "", "", "MaxLogFileCount", "", "", "",
            "MaxLogFileSize", "Max Log File Size", "String", "100MB", "",      "Specifies the maximum size of a single log file in bytes. For example, '10 MB'. When the file reaches the limit, the provider creates a new log file with the date and time appended to the name.", "false", "Logging", "true", "", "10", "30", "", "", "", "MaxLogFileSize", "", "", "",
            "MaxRows",    "Max Rows",    "int",      "-1", "",                   "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.", "false", "", "true", "", "", "99", "", "", "", "MaxRows", "", "", "",
            "Other",      "Other",       "String",   "", "",                        "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.", "false", "", "true", "", "", "99", "", "", "", "Other", "", "", "",
            "Password",   "Password",    "String",   "", "",                         "Specifies the authenticating user's password.",        "true",         "Authentication",   "true", "PASSWORD", "6",    "1",    "",     "",     "",     "Password",   "RequiredBasic", "",     "true",
            "Port",       "Port",        "String",   "1025", "",                      "Connects to the Teradata Database on the TCP/IP port specified. The default Teradata Database port is 1025.",   "false",        "Authentication",   "true", "", "8",    "1",    "",     "",     "",     "Port",       "UnRequiredBasic", "",     "",
            "ProxyBypassHosts", "Proxy Bypass Hosts", "String", "", "", "Specifies a matching pattern for hostnames and addresses to bypass the proxy server identified by the HTTPS_PROXY parameter. This parameter may only be specified in conjunction with the HTTPS_PROXY parameter.  Separate multiple hostnames and addresses with a vertical bar | character. Specify an asterisk * as a wildcard character." ,  "false", "", "true", "", "", "99", "", "", "", "ProxyBypassHosts", "", "", "",
            "QueryPassthrough", "Query Passthrough", "boolean", "true", "", "This option passes the query to the Teradata server as is.", "false", "", "true", "", "", "99", "", "", "", "QueryPassthrough", "", "", "",
            "Readonly",  "Readonly", "boolean",  "false", "",  "Toggles read-only access to Teradata from the provider.", "false", "", "true",                "",           "",   "99", "",    "",               "",   "Readonly",      "",    "",     "",
            "RTK",        "RTK", "String", "", "",  "Specifies the runtime key for licensing the provider. If unset or invalid, the provider defaults to the standard licensing method. This property is only required in environments where the standard licensing method is unsupported or requires a runtime key.", "false", "", "true", "", "", "99", "", "", "", "RTK", "", "", "",
            "SslCa",      "Ssl Ca", "String", "", "",    "Specifies the file name of a PEM file that contains Certificate Authority (CA) certificates for use with SSLMODE=VERIFY-CA or VERIFY-FULL.", "false", "", "true", "", "", "99", "", "", "", "SslCa", "", "", "",
            "SslCaPath",  "Ssl Ca Path", "String", "", "", "Specifies a directory of PEM files that contain Certificate Authority (CA) certificates for use with SSLMODE=VERIFY-CA or VERIFY-FULL.", "false", "", "true", "", "", "99", "", "", "", "SslCaPath", "", "", "",
            "SslMode",     "Ssl Mode", "String", "PREFER", "DISABLE,ALLOW,PREFER,REQUIRE,VERIFY-CA,VERIFY-FULL","Specifies the mode for connections to the database.", "false", "", "true", "", "", "99", "", "", "", "SslMode", "", "", "",
            "SslProtocol",  "Ssl Protocol", "String", "", "", "Specifies the TLS protocol for HTTPS/TLS connections.", "false", "", "true", "", "", "99", "", "", "", "SslProtocol", "", "", "",
            "Tables",     "Tables",       "String",   "",  "",                     "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .",  "false", "Schema", "true", "", "3",    "35",   "",     "",     "",     "Tables",     "", "", "",
            "Timeout",    "Timeout",      "int",    "60", "",                     "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.",   "false",        "",   "true", "", "",    "99",    "",     "",     "ASTERIABASIC",     "Timeout",    "", "", "",
            "UpperCaseIdentifiers", "Upper Case Identifiers", "boolean",    "False",    "",     "This property reports all identifiers in uppercase. This is the default for Oracle databases and thus allows better integration with Oracle tools such as the Oracle Database Gateway.",    "false",        "",   "true", "", "",    "99",    "",     "",     "",     "UpperCaseIdentifiers",  "", "", "",
            "User",       "User",         "String",   "",  "",                     "Specifies the authenticating user's user ID.",     "true",         "Authentication",   "true", "", "5",    "1",    "",     "",     "",     "User",       "RequiredBasic", "",     "true",
            "UseXViews",  "Use XViews",    "String",   "",  "",                    "Specifies which Data Dictionary views should be queried to return result sets from DatabaseMetaData methods.",  "false", "", "true", "", "",    "99",    "",     "",     "",     "UseXViews",  "", "", "",
            "Verbosity",  "Verbosity",     "String",   "1",  "",                     "Specifies the verbosity level of the log file, which controls the amount of detail logged. Supported values range from 1 to 5.", "false",   "Logging",   "true", "", "5",    "30",   "",     "",     "",     "Verbosity",  "", "", "",
            "Views",      "Views",         "String",   "",  "",                     "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .",     "false",      "Schema",   "true", "", "4",    "35",   "",     "",     "",     "Views", "", "", "",
            "AllowNormalizeBitAsBool",  "Allow Normalize Bit As Bool",  "boolean",  "false",        "",     "",     "false",        "",     "false", "",  "",  "",  "",  "",  "", "AllowNormalizeBitAsBool", "",   "", "",
            "AllowReadOnlyColumnsInUpdate", "Allow Read Only Columns In Update",    "boolean",  "false",        "",     "",     "false",        "",     "false", "",  "",  "",  "",  "",  "", "AllowReadOnlyColumnsInUpdate", "",     "", "",
            "AppendZeroSuffixToDecimal",    "Append Zero Suffix To Decimal",    "boolean",  "True",    "",     "",     "false",        "",     "false",   "",  "",  "",  "",  "",  "",  "AppendZeroSuffixToDecimal",     "",   "", "",
            "AuthenticationMechanism", "Authentication Mechanism", "String", "TD2", "TD2,BROWSER,JWT,KRB5,LDAP,TDNEGO",
                "", "false", "Authentication", "false", "", "1", "1", "", "", "", "AuthenticationMechanism", "", "", "",
            "BooleanAsBit", "Boolean As Bit", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "BooleanAsBit", "", "", "",
            "BooleanColumnSize",     "Boolean Column Size",      "String", "",   "",   "",    "false",  "",   "false",  "",  "",   "",   "",   "",   "",  "BooleanColumnSize",     "", "",   "",
            "CacheCommandTimeout",     "Cache Command Timeout",    "String", "300",   "", "",    "false",  "Caching",    "false", "",  "50",  "40",  "",  "",  "",  "CacheCommandTimeout",     "",   "", "",
            "CacheDbHasPoolingEnabled",    "Cache Db Has Pooling Enabled",    "boolean", "false",    "",   "",    "false",  "",   "false",  "",  "",   "",   "",   "",   "",  "CacheDbHasPoolingEnabled",     "", "",   "",
            "CacheOptions", "Cache Options", "String", "","", "", "false", "Caching", "false", "", "53", "40", "", "", "", "CacheOptions", "", "", "",
            "CacheStatusConnection",  "Cache Status Connection", "String", "", "","", "false", "Caching",  "false", "", "54", "40", "", "", "", "CacheStatusConnection",  "", "", "",
            "CacheStatusProvider",  "Cache Status Provider", "String", "", "","", "false", "Caching",  "false", "", "55", "40", "", "", "", "CacheStatusProvider", "", "", "",
            "CacheTransactionSize", "Cache Transaction Size","String", "", "", "", "false", "Caching",  "false", "", "56", "40", "", "", "", "CacheTransactionSize", "", "", "",
            "CheckPromptMode", "Check Prompt Mode", "boolean", "True", "", "","false","", "false", "","","","","","","CheckPromptMode","","", "",
            "Class",    "Class",                        "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "Class",                        "",    "",     "",
            "ClientCulture",    "Client Culture",       "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "ClientCulture",                        "",    "",     "",
            "ConnectTimeout",   "Connect Timeout",      "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "ConnectTimeout",                       "",    "",     "",
            "ContentBidiFormatStr", "Content Bidi Format Str",   "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "ContentBidiFormatStr",                       "",    "",     "",
            "ConvertDatetimeToGMT", "Convert Datetime To GMT",   "boolean",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "ConvertDatetimeToGMT",                    "",    "",     "",
            "Culture",    "Culture",         "String",   "",     "",     "",            "false",    "",     "false",                       "",     "",     "",     "",     "",     "",     "Culture",          "",    "",     "",
            "CustomizedDefaultCatalogName",     "Customized Default Catalog Name",  "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",   "CustomizedDefaultCatalogName",      "",    "",    "",
            "CustomizedDefaultSchemaName",      "Customized Default Schema Name",   "String",   "",     "",     "",     "false",    "",     "false",                      "", "",  "",  "",  "",  "", "CustomizedDefaultSchemaName",      "",    "",     "",
            "CustomizedLog",   "Customized Log",      "String",   "",     "",     "",     "false",    "",     "false",                   "",     "",     "",     "",     "",      "",    "CustomizedLog",       "",    "",     "",
            "DateStringFormat",   "Date String Format",      "String",   "",     "",     "",     "false",    "",     "false",       "",        "",     "",     "",     "",      "",    "DateStringFormat",       "",    "",     "",
            "DateTimeStringFormat",   "Date Time String Format", "String",   "",     "",     "",     "false",    "",     "false",     "",          "",     "",     "",     "", "", "DateTimeStringFormat",   "",    "",     "",
            "DbTable",  "Db Table",             "String",   "",     "",     "",     "false",         "Spark",    "false",                      "",     "1",     "51",     "",     "",     "",     "DbTable",                        "",    "",     "",
            "DecimalRoundingMode",  "Decimal Rounding Mode", "String", "HalfEven", "HalfEven,HalfUp",  "",  "false", "",     "false", "", "", "", "", "",  "", "DecimalRoundingMode", "",     "", "",
            "DefaultBinarySize", "Default Binary Size",    "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultBinarySize",     "", "",   "",
            "DefaultColumnSize",     "Default Column Size",      "String", "",   "",   "",    "false",  "",   "false",  "",  "",   "",   "",   "",   "",  "DefaultColumnSize",     "", "",   "",
            "DefaultDecimalPrecision", "Default Decimal Precision", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultDecimalPrecision", "", "", "",
            "DefaultDecimalScale",    "Default Decimal Scale",     "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultDecimalScale", "", "", "",
            "DefaultLongVarcharColumnSize",   "Default Long Varchar Column Size",    "String",    "", "", "", "false", "", "false", "", "", "", "", "", "",  "DefaultLongVarcharColumnSize", "", "", "",
            "DefaultTimestampScale",    "Default Timestamp Scale","String",   "",   "",   "",   "false",  "",    "false", "",  "",   "",   "",   "",   "",  "DefaultTimestampScale", "", "", "",
            "DisableTelemetry",  "Disable Telemetry",            "String",  "",   "",   "",   "false",   "",   "false",   "",  "",   "",   "",   "",   "",  "DisableTelemetry",   "", "", "",
            "Driver",             "Driver",                      "String",  "",   "",   "",   "false",  "",    "false",   "",  "",   "",   "",   "",   "",  "Driver",             "", "",   "",
            "DriverConfigOnly",  "Driver Config Only",            "String",  "",   "",   "",   "false",   "",   "false",   "",  "",   "",   "",   "",   "",  "DriverConfigOnly",   "", "", "",
            "EmptyDateValue", "Empty Date Value",      "String",   "",   "",   "",   "false", "", "false",  "", "", "", "", "", "",   "EmptyDateValue",      "", "", "",
            "EnabledScriptTypes",     "Enabled Script Types",       "String",   "",   "",   "",   "false",  "",   "false",  "",  "",   "99",   "",   "",   "",  "EnabledScriptTypes",     "", "",   "",
            "EnableExecSpSchemaOnlyQuery",  "Enable Exec Sp Schema Only Query", "boolean", "false", "", "", "false",  "", "false", "", "", "", "", "", "", "EnableExecSpSchemaOnlyQuery", "", "", "",
            "EnableLooseCriteriaEvaluation",  "Enable Loose Criteria Evaluation", "boolean", "false", "", "", "false",  "", "false", "", "", "", "", "", "", "EnableLooseCriteriaEvaluation", "", "", "",
            "EnableMultipeSyncs",     "Enable Multipe Syncs",       "boolean", "false", "", "", "false",  "", "false", "", "", "", "", "", "", "EnableMultipeSyncs", "", "", "",
            "EnablePowerBICriteriaModifier", "Enable Power BI Criteria Modifier", "boolean", "false", "", "", "false",  "", "false", "", "", "", "", "", "", "EnablePowerBICriteriaModifier", "", "", "",
            "EncAlgo", "Enc Algo", "String", "",   "",   "",   "false", "", "false", "", "", "", "", "", "", "EncAlgo", "", "", "",
            "EncIV", "Enc IV", "String", "",   "",   "",   "false", "", "false", "", "", "", "", "", "", "EncIV", "", "", "",
            "EncKey", "Enc Key", "String", "",   "",   "",   "false", "", "false", "", "", "", "", "", "", "EncKey", "", "", "",
            "EncKeyLen", "Enc Key Len", "String", "",   "",   "",   "false", "", "false", "", "", "", "", "", "", "EncKeyLen", "", "", "",
            "ExcludeEmbeddedSchemas", "Exclude Embedded Schemas", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "ExcludeEmbeddedSchemas", "", "", "",
            "ExecuteStoredProcForSchema", "Execute Stored Proc For Schema", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "ExecuteStoredProcForSchema", "", "", "",
            "FetchSize", "Fetch Size", "int", "", "", "", "false", "Spark", "false", "", "3", "51", "", "", "", "FetchSize", "", "", "",
            "HideConnectionStringInLog", "Hide Connection String In Log", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "HideConnectionStringInLog", "", "", "",
            "HideCustomerDataInExceptions", "Hide Customer Data In Exceptions", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "HideCustomerDataInExceptions", "", "", "",
            "HideProperties",   "Hide Properties",     "String",   "",     "",     "",   "false",   "",   "false",    "", "",  "99", "",  "", "",   "HideProperties", "", "",     "",
            "IdentifierQuoteString",       "Identifier Quote String",  "String",   "",   "",   "",   "false",   "",    "false",  "",  "",   "",    "",   "",   "",    "IdentifierQuoteString",    "", "",   "",
            "IgnoreTypeErrors",   "Ignore Type Errors",      "String",   "",     "",     "",     "false",    "",     "false",    "",  "",  "",  "",  "",  "",  "IgnoreTypeErrors",   "",    "",     "",
            "IgnoreTypes",    "Ignore Types",         "String",   "",     "",     "",     "false",    "",     "false",       "",     "",     "",     "",     "",     "",     "IgnoreTypes",     "",    "",     "",
            "IncludeSpResultColumns",         "Include Sp Result Columns",   "boolean",  "False",    "", "",    "false",     "",      "false", "",  "",  "",  "",  "",  "",  "IncludeSpResultColumns", "",   "", "",
            "IncludeSynonyms",        "Include Synonyms",            "String",   "",     "",     "",     "false",        "",     "false",     "",  "",  "",  "",  "",  "",  "IncludeSynonyms",  "",    "",     "",
            "InvariantDecimalString",         "Invariant Decimal String",   "boolean",  "False",    "", "",    "false",     "",      "false", "",  "",  "",  "",  "",  "",  "InvariantDecimalString", "",   "", "",
            "Jar",      "Jar",         "String",   "",   "",     "",     "false",        "",     "false",      "",     "",     "",     "",     "",     "",     "Jar",     "",    "",     "",
            "JavaTrustStorePassword",     "Java Trust Store Password",     "String",   "",     "",     "",     "false",  "",     "false",      "",     "",     "",     "",     "",     "",     "JavaTrustStorePassword",      "",  "",     "",
            "JavaTrustStorePath",     "Java Trust Store Path",     "String",   "",     "",     "",     "false",  "",     "false",      "",     "",     "",     "",     "",     "",     "JavaTrustStorePath",      "",  "",     "",
            "JavaTrustStoreProvider",     "Java Trust Store Provider",     "String",   "",     "",     "",     "false",  "",     "false",      "",     "",     "",     "",     "",     "",     "JavaTrustStoreProvider",      "",  "",     "",
            "JavaTrustStoreType",     "Java Trust Store Type",     "String",   "",     "",     "",     "false",  "",     "false",      "",     "",     "",     "",     "",     "",     "JavaTrustStoreType",      "",  "",     "",
            "JdbcDriverClassName", "Jdbc Driver Class Name", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JdbcDriverClassName", "", "", "",
            "JdbcURL", "Jdbc URL", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JdbcURL", "", "", "",
            "LogMech",          "Log Mech",                        "String",   "TD2",     "TD2,BROWSER,JWT,KRB5,LDAP,TDNEGO",     "",     "false",        "",     "false",                      "","", "99", "", "",  "", "LogMech",          "",     "",     "",
            "LogPrefix",       "Log Prefix",          "String",   "",     "",     "",     "false",    "Logging",     "false",     "",     "20",     "30",     "",    "",     "",      "LogPrefix",       "", "", "",
            "MaxBinarySize", "Max Binary Size",    "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "MaxBinarySize", "", "", "",
            "MaxKeyColumnSize", "Max Key Column Size", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "MaxKeyColumnSize", "", "", "",
            "MaxPrecision",    "Max Precision",       "String",   "",     "",     "",             "false",    "",             "false",  "",     "",     "",     "",     "",     "",     "MaxPrecision",     "",    "",     "",
            "MaxThreads", "Max Threads", "String", "2", "", "", "false", "", "false", "", "", "", "", "", "", "MaxThreads", "", "", "",
            "MetadataBidiFormatStr",    "Metadata Bidi Format Str",    "String",   "",     "",     "",    "false",    "",  "false",  "",     "", "",  "",    "",     "",     "MetadataBidiFormatStr",     "",    "",     "",
            "MetadataSources",      "Metadata Sources",        "String",   "ALL",  "ALL,User",     "",     "false",    "",     "false",    "",  "",  "",  "",  "",  "",      "MetadataSources",     "",    "",     "",
            "MinimumDateTime",              "Minimum Date Time",        "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "MinimumDateTime", "", "", "",
            "NullByteReplacementCharacter",       "Null Byte Replacement Character",  "String",   "",     "",     "",     "false",    "",     "false",     "",     "",     "",     "",     "",    "", "NullByteReplacementCharacter", "", "",    "",
            "OAuthEncryptKey",    "OAuth Encrypt Key",    "String",   "",     "",     "",       "false",    "OAuth",  "false",    "SENSITIVE",  "60",     "10",   "",    "", "",       "OAuthEncryptKey",     "",  "",  "",
            "OdaDriverClass",          "Oda Driver Class",       "String", "","","", "false", "", "false", "", "", "", "", "", "", "OdaDriverClass",        "", "", "",
            "OdaJndiName",     "Oda Jndi Name",          "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "OdaJndiName",      "", "", "",
            "OdaPassword",     "Oda Password",           "String", "", "", "", "false", "", "false", "PASSWORD", "", "", "", "", "", "OdaPassword",      "", "", "",
            "OdaPropertyConfigId", "Oda Property Config Id", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "OdaPropertyConfigId",      "", "", "",
            "OdaURL",                 "Oda URL",                "String",  "",   "",   "",   "false",  "",  "false",  "",  "",   "",   "",   "",   "",  "OdaURL",                 "", "", "",
            "OdaUser",                "Oda User",               "String",  "",   "",   "",   "false",  "",  "false",  "",  "",   "",   "",   "",   "",  "OdaUser",                "", "", "",
            "OEMKey",        "OEM Key",                "String",   "",     "",    "",    "false",   "",   "false",    "SENSITIVE",               "",   "",   "",   "", "",   "OEMKey",             "", "",  "",
            "PlatformSSLValidatorMode",       "Platform SSL Validator Mode",        "String",   "ChainAndHostname", "ChainAndHostname,ChainOnly,None", "",     "false",   "",      "false",                    "", "", "",   "", "", "",    "PlatformSSLValidatorMode",       "", "",  "",
            "PLI",                   "PLI",                  "String",   "",    "",     "",      "false",        "",    "false",      "SENSITIVE",       "",    "",     "",     "",     "",     "PLI",              "",  "",    "",
            "PreferredDateFormats",   "Preferred Date Formats",      "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "PreferredDateFormats",                        "",    "",     "",
            "PreferredTimeFormats",   "Preferred Time Formats",      "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "PreferredTimeFormats",                        "",    "",     "",
            "PreloadDataLocation",   "Preload Data Location",       "String",   "",     "",     "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "FILESELECTOR",     "PreloadDataLocation",                        "",    "",     "",
            "Prompt",     "Prompt",       "String",   "",    "",    "",     "false",    "",     "false",       "",     "",     "",     "",     "",     "",     "Prompt",            "",    "",     "",
            "ProviderPermissions", "Provider Permissions", "String", "All", "",  "", "false", "", "false", "", "", "", "", "", "", "ProviderPermissions", "", "", "",
            "PWD",        "PWD",          "String",   "",    "",    "",     "false",    "",     "false",       "PASSWORD",     "",     "",     "",     "",     "",    "PWD",            "",    "",     "",
            "Query",      "Query",         "String",  "",  "",     "",     "false",    "Spark",     "false",      "",     "2",     "51",     "",     "",     "",    "Query",            "",    "",     "",
            "QueryCache", "Query Cache", "String", "", "", "", "false", "Caching", "false", "", "57", "40", "", "", "", "QueryCache", "", "", "",
            "QueryEngineMode",  "Query Engine Mode",                 "String",   "CaseInsensitive",  "CaseInsensitive,CaseSensitive", "",     "false",   "",      "false",                    "", "", "",   "", "", "",    "QueryEngineMode",       "", "",  "",
            "RefreshMetadataOnSchemaDiscovery",   "Refresh Metadata On Schema Discovery",       "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "RefreshMetadataOnSchemaDiscovery", "", "", "",
            "RemarksReporting",   "Remarks Reporting", "String",   "",   "",   "",   "false",  "",   "false",    "",  "",   "",   "",   "",   "",     "RemarksReporting",    "",   "",   "",
            "ReplaceInvalidDatesWithNull",      "Replace Invalid Dates With Null",     "boolean",  "False", "",  "",   "false",  "",   "false",   "",  "",   "",   "",   "",   "",   "ReplaceInvalidDatesWithNull",    "",   "",  "",
            "ReplaceInvalidValuesWithNull",     "Replace Invalid Values With Null",    "boolean",  "False", "",  "",   "false",  "",   "false",   "",  "",  "",   "",   "",   "",   "ReplaceInvalidValuesWithNull",    "",   "",  "",
            "ReplicateIgnoreDeletedErrors",    "Replicate Ignore Deleted Errors",     "boolean",  "False",  "",   "",  "false",  "Caching",   "false",  "",   "58",  "40",  "",  "",  "",  "ReplicateIgnoreDeletedErrors",    "",    "", "",
            "ReplicateInterval",        "Replicate Interval",           "String",   "",    "",     "",     "false",    "Caching",     "false",  "",  "59",  "40",     "",     "",     "",    "ReplicateInterval",      "",    "",     "",
            "ReplicateStartDate",       "Replicate Start Date",           "String",   "",    "",     "",     "false",    "Caching",     "false",  "",  "60",  "40",     "",     "",     "",    "ReplicateStartDate",      "",    "",     "",
            "ReportMetadataExceptions",     "Report Metadata Exceptions",      "String",   "None", "None,Fatal,All", "", "false", "", "false", "", "", "", "", "", "", "ReportMetadataExceptions",     "", "", "",
            "ReturnCatalog",  "Return Catalog",   "boolean",   "",   "",   "",   "false",   "",   "false",  "",  "",  "",  "",  "",  "",  "ReturnCatalog",  "",  "",  "",
            "ReturnSchema",      "Return Schema",    "boolean",   "",   "",    "",   "false",   "",    "false",  "",  "",  "",  "",  "",  "",   "ReturnSchema",     "",   "",  "",
            "ReturnViewsAsTables",          "Return Views As Tables",       "String",   "",       "",       "",     "false",    "",     "false",                      "",     "",     "",     "",     "",     "",     "ReturnViewsAsTables",               "", "", "",
            "RowSetBuffer",     "Row Set Buffer",       "String",   "Memory",       "Memory,Disk",       "",     "false",    "",     "false",     "",     "",     "",     "",     "",     "",     "RowSetBuffer",        "", "", "",
            "SchemaCacheDuration", "Schema Cache Duration", "String", "3600", "", "", "false", "", "false", "", "", "", "", "", "", "SchemaCacheDuration", "", "", "",
            "SelectMethod", "Select Method", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "SelectMethod", "", "", "",
            "Serialization.Format",   "Serialization.Format",      "String",   "",     "",     "",     "false",    "Spark",     "false",                      "",     "4",     "51",     "",     "",     "",     "Serialization.Format",                        "",    "",     "",
            "SetBigStringTryClob",      "Set Big String Try Clob",     "boolean",  "", "",  "",   "false",   "",   "false",  "",  "",  "",  "",  "",  "",   "SetBigStringTryClob",     "",   "",  "",
            "SQLDBMSName",       "SQLDBMS Name",           "String",   "",   "",   "",   "false",   "",   "false",   "",   "",  "",   "",   "",   "",    "SQLDBMSName",        "",   "", "",
            "SSLCert",       "SSL Cert",           "String",   "",   "",   "",   "false",   "",   "false",    "SENSITIVE",  "",   "",   "",   "",   "MULTILINE",     "SSLCert",        "",   "",   "",
            "SupportAccessLinkedMode",     "Support Access Linked Mode",   "boolean",  "True",  "",  "",   "false", "","false","","","","","","","SupportAccessLinkedMode","","",  "",
            "SupportEnhancedSQL",     "Support Enhanced SQL",   "boolean",  "true", "","", "false", "","false","","","99","","","","SupportEnhancedSQL","",  "",  "",
            "SupportNativeDataType",      "Support Native Data Type",  "boolean",  "False", "",  "",   "false",      "",      "false",  "",  "",  "",  "",  "",  "",  "SupportNativeDataType", "",   "",  "",
            "SupportsCatalogsInTableDefinitions",     "Supports Catalogs In Table Definitions",   "boolean",  "False", "", "", "false", "", "false", "", "", "", "", "", "", "SupportsCatalogsInTableDefinitions", "", "", "",
            "SupportsSchemasInTableDefinitions", "Supports Schemas In Table Definitions", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "SupportsSchemasInTableDefinitions", "", "", "",
            "TestPooledConnection",    "Test Pooled Connection",      "boolean",  "False",  "",   "",   "false",   "",   "false",  "",  "",   "99",   "",   "", "", "TestPooledConnection",     "", "",  "",
            "ThrowsKeyNotFound", "Throws Key Not Found", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "ThrowsKeyNotFound", "", "", "",
            "TimeStringFormat",   "Time String Format",      "String",   "",   "",   "",   "false",   "",   "false",   "",   "",  "",   "",   "",   "",    "TimeStringFormat",        "",   "", "",
            "TransactionAsBatch",  "Transaction As Batch",      "boolean",  "false",  "",   "",   "false",   "",   "false",  "", "", "",    "",   "",   "",    "TransactionAsBatch",   "",   "",  "",
            "UID",         "UID",            "String",   "",    "", "", "false", "", "false", "", "", "", "", "", "", "UID", "", "", "",
            "URL",        "URL",            "String",   "",    "",    "",   "false",   "Authentication",   "false",   "",  "2",   "1",   "",     "",     "",     "URL",                 "", "",   "",
            "UseCacheInAccessLinkedMode", "Use Cache In Access Linked Mode", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "UseCacheInAccessLinkedMode", "", "", "",
            "UseColumnLabelAsColumnName", "Use Column Label As Column Name", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "UseColumnLabelAsColumnName", "", "", "",
            "UseInternalSecurityAPI",    "Use Internal Security API",     "boolean",   "",    "",  "",  "false",  "",   "false",         "",  "",  "",  "",  "",  "",  "UseInternalSecurityAPI",     "",    "", "",
            "UsePlatformSSLValidator",    "Use Platform SSL Validator",     "boolean",   "",    "",  "",  "false",  "",   "false",         "",  "",  "",  "",  "",  "",  "UsePlatformSSLValidator",     "",    "", "",
            "UserId",  "User Id",   "String",   "",     "", "", "false", "", "false", "", "", "", "", "", "", "UserId", "",  "",  "",
            "Username",   "Username",  "String",  "",    "",    "",    "false",    "",  "false",  "",  "",   "",   "",   "",  "",   "Username",   "", "",     "",
            "ValidateStoredProcedureParameters",    "Validate Stored Procedure Parameters",     "boolean",  "True", "",  "",   "false",  "",   "false",   "",  "",  "",  "",  "",  "",  "ValidateStoredProcedureParameters",    "",   "",  "",
            "WebServerTimeout",    "Web Server Timeout",     "int",  "120", "",  "",   "false",  "OAuth",   "false",   "",  "",  "",  "",  "",   "",  "WebServerTimeout",    "",   "",  ""
        };

        // Reads the field again rather than a local copy, so if two threads make the first call
        // together, this may return the array assigned by the other thread. Both arrays come from
        // the same initializer and hold identical strings in identical order.
        return descriptors;
    }
}
