/*
 * Builds a fixed table of connection property descriptors as one flat String array on the first
 * call to getProperties, then caches it in a volatile field for later calls. Before that first
 * build, two platform names are registered with PlatformRegistry using its default value, so the
 * registration runs only on calls that find no cached table. Each property takes 19 consecutive
 * strings, so record i starts at index 19 * i. The shared INSTANCE lets callers reuse one cache
 * instead of building the table again for each object.
 */
package ObveTor;

/**
 * Package-private provider whose only state is the cached array. It holds no reference to any
 * connection, so one instance hands the same table to every caller.
 */
class ConnectionPropertyMetadata implements ConnectionPropertyProvider {

    /**
     * Shared instance created when the class is initialized. An object made through the implicit
     * constructor has its own empty cache instead, so its first call would build the table and run
     * the registrations again.
     */
    public static ConnectionPropertyMetadata INSTANCE = new ConnectionPropertyMetadata();

    /**
     * Null until a getProperties call completes its build, and only that build path assigns it.
     * Declared volatile so that a thread reading a non-null value also sees the fully filled array
     * written by the thread that built it.
     */
    private volatile String[] propertyTable;

    /**
     * Returns the cached array itself rather than a copy, so writing into the result changes what
     * every later call on this instance returns. Within each record, entry 6 is "true" or "false"
     * ("true" on AuthScheme, DataSource and User, for example). Entry 7 is a group name such as
     * "Authentication", "Connection", "Firewall", "Logging", "Schema" or "Caching", or empty.
     * Entry 9 is "PASSWORD" or "SENSITIVE" on secret-bearing rows. Entry 10 is a position inside
     * the group, for example "10" for Account and "12" for AccountString. Entry 11 is a group
     * number that follows the group name, such as "1" for Authentication and "25" for Firewall, or
     * "99" or empty for many rows without a group.
     */
    @Override
    public String[] getProperties() {
        // Fast path that skips both the registrations and the array construction once the table
        // exists. The check is not under a lock. Two threads making the first call together can
        // both pass it, each run the registrations and each build an array with the same contents;
        // later calls see whichever assignment lands last.
        if (propertyTable != null)
            return propertyTable;

        // Registration runs before the array is assigned. If either register call throws,
        // propertyTable stays null and the next call repeats the registrations before trying
        // again. defaultValue() is fetched separately for each name, at the moment of each call.
        PlatformRegistry.register("Unix", PlatformRegistry.defaultValue());
        // Runs only after the first registration returns, so a failure there skips this one as
        // well.
        PlatformRegistry.register("Mac", PlatformRegistry.defaultValue());

        // Record i spans indices 19*i through 19*i+18. For example, Account spans 0 to 18, its
        // empty default sits at index 3, and AccountString begins at 19. Entry 0 is the key and
        // entry 1 a spaced display name. Entry 2 is "String", "int" or "boolean". Entry 3 is the
        // default; some boolean and int rows, such as ConvertDatetimeToGMT and FetchSize, leave it
        // empty. Boolean defaults mix "true", "True" and "False", so a reader comparing them must
        // ignore case. Entry 4 is a comma-separated list of allowed values, such as
        // "TD2,BROWSER,JWT,KRB5,LDAP,TDNEGO", and the default "TD2" is one of those values. Entry
        // 5 is a description.
        propertyTable = new String[]{
                "Account", "Account", "String", "", "", "Specifies an account string to override the default account string defined for the Teradata Database user.", "false", "Authentication", "true", "", "10", "1", "", "", "", "Account", "", "", "",
                "AccountString", "Account String", "String", "", "", "Identifies an individual user account and is associated with a specific User Id.", "false", "Authentication", "true", "", "12", "1", "", "", "", "AccountString", "", "", "",
                "AllProxy", "All Proxy", "String", "", "", "The proxy server used on HTTP and/or HTTPS requests when HttpProxy and/or HttpsProxy are not provided.", "false", "", "true", "", "", "99", "", "", "", "AllProxy", "", "", "",
                "AllProxyPassword", "All Proxy Password", "String", "", "", "Specifies the proxy server password for the proxy server identified by the HTTPS_PROXY parameter. This parameter may only be specified in conjunction with the HTTPS_PROXY parameter.", "false", "", "true", "PASSWORD", "", "99", "", "", "", "AllProxyPassword", "", "", "",
                "AllProxyUser", "All Proxy User", "String", "", "", "The password for TdConnectionStringBuilder.AllProxy authentication.", "false", "", "true", "", "", "99", "", "", "", "AllProxyUser", "", "", "",
                "AuthenticationString", "Authentication String", "String", "", "", "AuthenticationString enables support for mechanisms that require additional authentication information.", "false", "Authentication", "true", "", "2", "1", "AuthScheme=JWT,LDAP,SPNEGO,BROWSER,TDNEGO", "", "", "AuthenticationString", "RequiredBasic", "", "",
                "AuthScheme", "Auth Scheme", "String", "TD2", "TD2,BROWSER,JWT,KRB5,LDAP,TDNEGO", "Specifies the Logon Mechanism, which determines the connection's authentication and encryption capabilities.", "true", "Authentication", "true", "", "4", "1", "", "", "", "AuthScheme", "RequiredBasic", "", "",
                "BatchSize", "Batch Size", "int", "0", "", "Specifies the maximum number of rows included in each batch submitted during batch operations.", "false", "", "true", "", "", "99", "", "", "", "BatchSize", "", "", "",
                "BrowsableSchemas", "Browsable Schemas", "String", "", "", "Optional setting that restricts the schemas reported to a subset of all available schemas. For example, BrowsableSchemas=SchemaA,SchemaB,SchemaC .", "false", "Schema", "true", "", "2", "35", "", "", "", "BrowsableSchemas", "", "", "",
                "CommandTimeout", "Command Timeout", "int", "30", "", "The timeout before the command is aborted and the transaction rolled back.", "false", "", "true", "", "", "99", "", "", "", "CommandTimeout", "", "", "",
                "ConnectionPooling", "Connection Pooling", "boolean", "true", "", "Enables or disables connection pooling.", "false", "Connection", "true", "", "4", "2", "", "", "", "ConnectionPooling", "", "", "",
                "ConnectionPoolingTimeout", "Connection Pooling Timeout", "int", "60", "", "Specifies the time a connection may stay idle inside the pool.", "false", "Connection", "true", "", "5", "2", "", "", "", "ConnectionPoolingTimeout", "", "", "",
                "ConnectionTimeout", "Connection Timeout", "int", "20", "", "Specifies the time in seconds to wait for a Teradata session to be opened or established.", "false", "Connection", "true", "", "3", "2", "", "", "", "ConnectionTimeout", "", "", "",
                "ConnectMaxRetryCount", "Connect Max Retry Count", "int", "200", "", "The maximum number of reattempts before the connection will fail.", "false", "Connection", "true", "", "6", "2", "", "", "", "ConnectMaxRetryCount", "", "", "",
                "ConnectOnOpen", "Connect On Open", "boolean", "False", "", "Specifies whether the provider establishes a connection to Teradata immediately upon opening the connection. Set ConnectOnOpen to True if immediate connectivity verification is necessary.", "false", "", "true", "", "", "99", "", "", "", "ConnectOnOpen", "", "", "",
                "Database", "Database", "String", "", "", "The database selected as the default database when a Teradata connection is opened.", "false", "Authentication", "true", "", "7", "1", "", "", "", "Database", "UnRequiredBasic", "", "",
                "DataEncryption", "Data Encryption", "boolean", "false", "", "Enables or disables session-level encryption. Default: false.", "false", "", "true", "", "", "99", "", "", "", "DataEncryption", "", "", "",
                "DataIntegrity", "Data Integrity", "boolean", "false", "", "Enables or disables session-level integrity. Default: false.", "false", "", "true", "", "", "99", "", "", "", "DataIntegrity", "", "", "",
                "DataSource", "Data Source", "String", "", "", "The Teradata server name or, equivalently, the DBC Name or TDPID.", "true", "Authentication", "true", "", "3", "1", "", "", "", "DataSource", "RequiredBasic", "", "true",
                "DataSourceDnsEntries", "Data Source Dns Entries", "String", "", "", "The number of entries defined in DNS for the DataSource .", "false", "", "true", "", "", "99", "", "", "", "DataSourceDnsEntries", "", "", "",
                "DefaultDomain", "Default Domain", "String", "", "", "This property is used for the Oracle Database Gateway for ODBC.", "false", "", "true", "", "", "", "", "", "", "DefaultDomain", "", "", "",
                "DisableAutoCommitInBatch", "Disable Auto Commit In Batch", "boolean", "False", "", "Specifies whether or not disable the autocommit when executing the batch operation.", "true", "", "true", "", "", "99", "", "", "", "DisableAutoCommitInBatch", "", "", "",
                "EnableDateTimeOffset", "Enable Date Time Offset", "boolean", "true", "", "Enables and disables the mapping of TIMESTAMP WITH ZONE to DateTimeOffset. Default: true.", "false", "", "true", "", "", "99", "", "", "", "EnableDateTimeOffset", "", "", "",
                "EnableForeignKeyDetection", "Enable Foreign Key Detection", "boolean", "false", "", "Whether to detect the foreign keys in ODBC.", "false", "", "true", "", "", "", "", "", "", "EnableForeignKeyDetection", "", "", "",
                "EnableTdDateTime", "Enable Td Date Time", "boolean", "true", "", "Enables and disables mapping date-time types to provider-specific types. Default: true.", "false", "", "true", "", "", "99", "", "", "", "EnableTdDateTime", "", "", "",
                "EnableTdDecimal", "Enable Td Decimal", "boolean", "true", "", "Enables and disables mapping of Decimal(18) to the TdDecimal provider-specific type.", "false", "", "true", "", "", "99", "", "", "", "EnableTdDecimal", "", "", "",
                "FirewallPassword", "Firewall Password", "String", "", "", "Specifies the password of the user account authenticating to a proxy-based firewall.", "false", "Firewall", "true", "PASSWORD", "6", "25", "", "", "", "FirewallPassword", "", "", "",
                "FirewallPort", "Firewall Port", "int", "0", "", "Specifies the TCP port to be used for a proxy-based firewall.", "false", "Firewall", "true", "", "4", "25", "", "", "", "FirewallPort", "", "", "",
                "FirewallServer", "Firewall Server", "String", "", "", "Identifies the IP address, DNS name, or host name of a proxy used to traverse a firewall and relay user queries to network resources.", "false", "Firewall", "true", "", "3", "25", "", "", "", "FirewallServer", "", "", "",
                "FirewallType", "Firewall Type", "String", "NONE", "NONE,TUNNEL,SOCKS4,SOCKS5", "Specifies the protocol the provider uses to tunnel traffic through a proxy-based firewall.", "false", "Firewall", "true", "", "2", "25", "", "", "", "FirewallType", "", "", "",
                "FirewallUser", "Firewall User", "String", "", "", "Identifies the user ID of the account authenticating to a proxy-based firewall.", "false", "Firewall", "true", "", "5", "25", "", "", "", "FirewallUser", "", "", "",
                "HttpsPort", "Https Port", "String", "", "", "Connects to the database on the Transmission Control Protocol/Internet Protocol (TCP/IP) port specified for HTTPS/TLS connections.", "false", "", "true", "", "", "99", "", "", "", "HttpsPort", "", "", "",
                "HttpsProxy", "Https Proxy", "String", "", "", "Uses the specified proxy server for HTTPS/TLS connections to the database and to Identity Provider endpoints.", "false", "", "true", "", "", "99", "", "", "", "HttpsProxy", "", "", "",
                "HttpsProxyPassword", "Https Proxy Password", "String", "", "", "Specifies the proxy server password for the proxy server identified by the HTTPS_PROXY parameter. This parameter may only be specified in conjunction with the HTTPS_PROXY parameter.", "false", "", "true", "PASSWORD", "", "99", "", "", "", "HttpsProxyPassword", "", "", "",
                "HttpsProxyUser", "Https Proxy User", "String", "", "", "Specifies the proxy server username for the proxy server identified by the HTTPS_PROXY parameter. This parameter may only be specified in conjunction with the HTTPS_PROXY parameter.", "false", "", "true", "", "", "99", "", "", "", "HttpsProxyUser", "", "", "",
                "IncludeDualTable", "Include Dual Table", "boolean", "False", "", "Set this property to mock the Oracle DUAL table for better compatibility with Oracle database.", "false", "", "true", "", "", "99", "", "", "", "IncludeDualTable", "", "", "",
                "IntegatedSecurity", "Integated Security", "String", "", "", "Set this to true to use Single Sign On.", "false", "Authentication", "true", "", "13", "1", "", "", "", "IntegatedSecurity", "", "", "",
                "LimitKeySize", "Limit Key Size", "int", "255", "", "The maximum length of a primary key column.", "false", "", "true", "", "", "99", "", "", "", "LimitKeySize", "", "", "",
                "Location", "Location", "String", "%APPDATA%\\ExampleVendor\\Teradata Data Provider\\Schema", "", "Specifies the location of a directory containing schema files that define tables, views, and stored procedures. Depending on your service's requirements, this may be expressed as either an absolute path or a relative path.", "false", "Schema", "true", "", "1", "35", "", "", "DEFAULT FOLDERSELECTOR", "Location", "", "", "",
                "Logfile", "Logfile", "String", "", "", "Specifies the file path to the log file where the provider records its activities, such as authentication, query execution, and connection details.", "false", "Logging", "true", "", "1", "30", "", "", "FILESELECTOR", "Logfile", "", "", "",
                "LogModules", "Log Modules", "String", "", "", "Specifies the core modules to include in the log file. Use a semicolon-separated list of module names. By default, all modules are logged.", "false", "Logging", "true", "", "6", "30", "", "", "", "LogModules", "", "", "",
                "MapBigintToVarchar", "Map Bigint To Varchar", "boolean", "False", "", "This property controls whether or not the bigint type maps to SQL_VARCHAR instead of SQL_BIGINT. This property is false by default.", "false", "", "true", "", "", "99", "", "", "", "MapBigintToVarchar", "", "", "",
                "MapToInt", "Map To Int", "boolean", "False", "", "This property controls whether or not the long type maps to SQL_INTEGER instead of SQL_BIGINT. This property is false by default.", "false", "", "true", "", "", "99", "", "", "", "MapToInt", "", "", "",
                "MapToLongVarchar", "Map To Long Varchar", "int", "-1", "", "This property controls whether or not a column is returned as SQL_LONGVARCHAR.", "false", "", "true", "", "", "99", "", "", "", "MapToLongVarchar", "", "", "",
                "MapToWVarchar", "Map To WVarchar", "boolean", "True", "", "This property controls whether or not string types map to SQL_WVARCHAR instead of SQL_VARCHAR. This property is set by default.", "false", "", "true", "", "", "99", "", "", "", "MapToWVarchar", "", "", "",
                "MaxDecimalPrecision", "Max Decimal Precision", "String", "", "", "Used to set the maximum precision of a decimal that can be retrieved from Teradata.", "false", "", "true", "", "", "99", "", "", "", "MaxDecimalPrecision", "", "", "",
                "MaximumColumnSize", "Maximum Column Size", "int", "16000", "", "The maximum column size.", "false", "", "true", "", "", "99", "", "", "", "MaximumColumnSize", "", "", "",
                "MaxLogFileCount", "Max Log File Count", "int", "-1", "", "Specifies the maximum number of log files the provider retains. When the limit is reached, the oldest log file is deleted to make space for a new one.", "false", "Logging", "true", "", "11", "30", "", "", "", "MaxLogFileCount", "", "", "",
                "MaxLogFileSize", "Max Log File Size", "String", "100MB", "", "Specifies the maximum size of a single log file in bytes. For example, '10 MB'. When the file reaches the limit, the provider creates a new log file with the date and time appended to the name.", "false", "Logging", "true", "", "10", "30", "", "", "", "MaxLogFileSize", "", "", "",
                "MaxRows", "Max Rows", "int", "-1", "", "Specifies the maximum number of rows returned for queries that do not include either aggregation or GROUP BY.", "false", "", "true", "", "", "99", "", "", "", "MaxRows", "", "", "",
                "NodeDownTimeout", "Node Down Timeout", "int", "900", "", "(Obsolete) the number of seconds that must elapse before a connection attempt is made to a node previously marked as unavailable.", "false", "", "true", "", "", "99", "", "", "", "NodeDownTimeout", "", "", "",
                "Other", "Other", "String", "", "", "Specifies advanced connection properties for specialized scenarios. Use this property only under the guidance of our Support team to address specific issues.", "false", "", "true", "", "", "99", "", "", "", "Other", "", "", "",
                "Password", "Password", "String", "", "", "Specifies the authenticating user's password.", "true", "Authentication", "true", "PASSWORD", "6", "1", "", "", "", "Password", "RequiredBasic", "", "true",
                "PersistSecurityInfo", "Persist Security Info", "boolean", "false", "", "Set this to true to persist sensitive authentication information (false by default).", "false", "", "true", "", "", "99", "", "", "", "PersistSecurityInfo", "", "", "",
                "Port", "Port", "String", "1025", "", "Connects to the Teradata Database on the TCP/IP port specified. The default Teradata Database port is 1025.", "false", "Authentication", "true", "", "8", "1", "", "", "", "Port", "UnRequiredBasic", "", "",
                "ProfileName", "Profile Name", "String", "", "", "Specifies the profile name to access supported properties from the application configuration file.", "false", "", "true", "", "", "99", "", "", "", "ProfileName", "", "", "",
                "ProxyBypassHosts", "Proxy Bypass Hosts", "String", "", "", "Specifies a matching pattern for hostnames and addresses to bypass the proxy server identified by the HTTPS_PROXY parameter. This parameter may only be specified in conjunction with the HTTPS_PROXY parameter.  Separate multiple hostnames and addresses with a vertical bar | character. Specify an asterisk * as a wildcard character.", "false", "", "true", "", "", "99", "", "", "", "ProxyBypassHosts", "", "", "",
                "QueryBand", "Query Band", "String", "", "", "Gets or sets the Query Bands that are to be defined at the connection level.", "false", "", "true", "", "", "99", "", "", "", "QueryBand", "", "", "",
                "QueryPassthrough", "Query Passthrough", "boolean", "true", "", "This option passes the query to the Teradata server as is.", "false", "", "true", "", "", "99", "", "", "", "QueryPassthrough", "", "", "",
                "ReadAhead", "Read Ahead", "boolean", "true", "", "Enables additional buffering of results, while the current buffer is consumed by an application. True by default.", "false", "", "true", "", "", "99", "", "", "", "ReadAhead", "", "", "",
                "Readonly", "Readonly", "boolean", "false", "", "Toggles read-only access to Teradata from the provider.", "false", "", "true", "", "", "99", "", "", "", "Readonly", "", "", "",
                "Recovery", "Recovery", "String", "", "", "Sets Recoverable Network Protocol (RNP) and Redrive properties used during a network error or database failure.", "false", "", "true", "", "", "99", "", "", "", "Recovery", "", "", "",
                "RecoveryCommandTimeoutOverride", "Recovery Command Timeout Override", "boolean", "true", "", "Enables a RecoveryTimeout value to be supplied during reconnection for commands that contain a finite CommandTimeout . True by default.", "false", "", "true", "", "", "99", "", "", "", "RecoveryCommandTimeoutOverride", "", "", "",
                "RecoveryIntervalFactor", "Recovery Interval Factor", "int", "2", "", "This represents the adjustment in the recovery interval period from the preceding interval period. The factor is an additive factor in seconds (2 by default).", "false", "", "true", "", "", "99", "", "", "", "RecoveryIntervalFactor", "", "", "",
                "RecoveryMaximumInterval", "Recovery Maximum Interval", "int", "32", "", "This represents the maximum interval time in seconds to wait while attempting to reconnect to the database.", "false", "", "true", "", "", "99", "", "", "", "RecoveryMaximumInterval", "", "", "",
                "RecoveryStartInterval", "Recovery Start Interval", "int", "2", "", "The starting time interval (in seconds) after which an attempt to retry a reconnection is performed.", "false", "", "true", "", "", "99", "", "", "", "RecoveryStartInterval", "", "", "",
                "RecoveryTimeout", "Recovery Timeout", "int", "1200", "", "Recovery timeout in seconds used to re-establish a connection.", "false", "", "true", "", "", "99", "", "", "", "RecoveryTimeout", "", "", "",
                "ResponseBufferSize", "Response Buffer Size", "int", "65000", "", "Gets and sets the initial size of the internal communication data buffers.", "false", "", "true", "", "", "99", "", "", "", "ResponseBufferSize", "", "", "",
                "RestrictToDefaultDatabase", "Restrict To Default Database", "boolean", "false", "", "Set this to true to restrict schema queries invoking GetSchema to the default database (false by default).", "false", "", "true", "", "", "99", "", "", "", "RestrictToDefaultDatabase", "", "", "",
                "RTK", "RTK", "String", "", "", "Specifies the runtime key for licensing the provider. If unset or invalid, the provider defaults to the standard licensing method. This property is only required in environments where the standard licensing method is unsupported or requires a runtime key.", "false", "", "true", "", "", "99", "", "", "", "RTK", "", "", "",
                "SessionCharacterSet", "Session Character Set", "String", "", "", "Gets or sets the character encoding (Text.Encoding) for the connection.", "false", "", "true", "", "", "99", "", "", "", "SessionCharacterSet", "", "", "",
                "SessionMode", "Session Mode", "String", "", "", "Specifies the session mode on a Teradata Database V2R2.0 or later system. The selected mode applies for the duration of the session.", "false", "", "true", "", "", "99", "", "", "", "SessionMode", "", "", "",
                "SslCa", "Ssl Ca", "String", "", "", "Specifies the file name of a PEM file that contains Certificate Authority (CA) certificates for use with SSLMODE=VERIFY-CA or VERIFY-FULL.", "false", "", "true", "", "", "99", "", "", "", "SslCa", "", "", "",
                "SslCaPath", "Ssl Ca Path", "String", "", "", "Specifies a directory of PEM files that contain Certificate Authority (CA) certificates for use with SSLMODE=VERIFY-CA or VERIFY-FULL.", "false", "", "true", "", "", "99", "", "", "", "SslCaPath", "", "", "",
                "SslMode", "Ssl Mode", "String", "PREFER", "DISABLE,ALLOW,PREFER,REQUIRE,VERIFY-CA,VERIFY-FULL", "Specifies the mode for connections to the database.", "false", "", "true", "", "", "99", "", "", "", "SslMode", "", "", "",
                "SslProtocol", "Ssl Protocol", "String", "", "", "Specifies the TLS protocol for HTTPS/TLS connections.", "false", "", "true", "", "", "99", "", "", "", "SslProtocol", "", "", "",
                "Tables", "Tables", "String", "", "", "Optional setting that restricts the tables reported to a subset of all available tables. For example, Tables=TableA,TableB,TableC .", "false", "Schema", "true", "", "3", "35", "", "", "", "Tables", "", "", "",
                "Timeout", "Timeout", "int", "60", "", "Specifies the maximum time, in seconds, that the provider waits for a server response before throwing a timeout error.", "false", "", "true", "", "", "99", "", "", "ASTERIABASIC", "Timeout", "", "", "",
                "UpperCaseIdentifiers", "Upper Case Identifiers", "boolean", "False", "", "This property reports all identifiers in uppercase. This is the default for Oracle databases and thus allows better integration with Oracle tools such as the Oracle Database Gateway.", "false", "", "true", "", "", "99", "", "", "", "UpperCaseIdentifiers", "", "", "",
                "UseEnhancedSchemaTable", "Use Enhanced Schema Table", "boolean", "true", "", "Gets or sets a Boolean value that indicates whether the GetSchemaTable method returns additional result set metadata (default: true).", "false", "", "true", "", "", "99", "", "", "", "UseEnhancedSchemaTable", "", "", "",
                "User", "User", "String", "", "", "Specifies the authenticating user's user ID.", "true", "Authentication", "true", "", "5", "1", "", "", "", "User", "RequiredBasic", "", "true",
                "UseXViews", "Use XViews", "String", "", "", "Specifies which Data Dictionary views should be queried to return result sets from DatabaseMetaData methods.", "false", "", "true", "", "", "99", "", "", "", "UseXViews", "", "", "",
                "Verbosity", "Verbosity", "String", "1", "", "Specifies the verbosity level of the log file, which controls the amount of detail logged. Supported values range from 1 to 5.", "false", "Logging", "true", "", "5", "30", "", "", "", "Verbosity", "", "", "",
                "Views", "Views", "String", "", "", "Optional setting that restricts the views reported to a subset of the available tables. For example, Views=ViewA,ViewB,ViewC .", "false", "Schema", "true", "", "4", "35", "", "", "", "Views", "", "", "",

                "AllowNormalizeBitAsBool", "Allow Normalize Bit As Bool", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "AllowNormalizeBitAsBool", "", "", "",
                "AllowReadOnlyColumnsInUpdate", "Allow Read Only Columns In Update", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "AllowReadOnlyColumnsInUpdate", "", "", "",
                "AppendZeroSuffixToDecimal", "Append Zero Suffix To Decimal", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "AppendZeroSuffixToDecimal", "", "", "",
                "AuthenticationMechanism", "Authentication Mechanism", "String", "TD2", "TD2,BROWSER,JWT,KRB5,LDAP,TDNEGO", "", "false", "Authentication", "false", "", "1", "1", "", "", "", "AuthenticationMechanism", "", "", "",
                "BooleanAsBit", "Boolean As Bit", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "BooleanAsBit", "", "", "",
                "BooleanColumnSize", "Boolean Column Size", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "BooleanColumnSize", "", "", "",
                "CacheCommandTimeout", "Cache Command Timeout", "String", "300", "", "", "false", "Caching", "false", "", "50", "40", "", "", "", "CacheCommandTimeout", "", "", "",
                "CacheDbHasPoolingEnabled", "Cache Db Has Pooling Enabled", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "CacheDbHasPoolingEnabled", "", "", "",
                "CacheOptions", "Cache Options", "String", "", "", "", "false", "Caching", "false", "", "53", "40", "", "", "", "CacheOptions", "", "", "",
                "CacheStatusConnection", "Cache Status Connection", "String", "", "", "", "false", "Caching", "false", "", "54", "40", "", "", "", "CacheStatusConnection", "", "", "",
                "CacheStatusProvider", "Cache Status Provider", "String", "", "", "", "false", "Caching", "false", "", "55", "40", "", "", "", "CacheStatusProvider", "", "", "",
                "CacheTransactionSize", "Cache Transaction Size", "String", "", "", "", "false", "Caching", "false", "", "56", "40", "", "", "", "CacheTransactionSize", "", "", "",
                "CheckPromptMode", "Check Prompt Mode", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "CheckPromptMode", "", "", "",
                "Class", "Class", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "Class", "", "", "",
                "ClientCulture", "Client Culture", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "ClientCulture", "", "", "",
                "ConnectTimeout", "Connect Timeout", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "ConnectTimeout", "", "", "",
                "ContentBidiFormatStr", "Content Bidi Format Str", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "ContentBidiFormatStr", "", "", "",
                "ConvertDatetimeToGMT", "Convert Datetime To GMT", "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "ConvertDatetimeToGMT", "", "", "",
                "Culture", "Culture", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "Culture", "", "", "",
                "CustomizedDefaultCatalogName", "Customized Default Catalog Name", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "CustomizedDefaultCatalogName", "", "", "",
                "CustomizedDefaultSchemaName", "Customized Default Schema Name", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "CustomizedDefaultSchemaName", "", "", "",
                "CustomizedLog", "Customized Log", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "CustomizedLog", "", "", "",
                "DateStringFormat", "Date String Format", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DateStringFormat", "", "", "",
                "DateTimeStringFormat", "Date Time String Format", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DateTimeStringFormat", "", "", "",
                "DbTable", "Db Table", "String", "", "", "", "false", "Spark", "false", "", "1", "51", "", "", "", "DbTable", "", "", "",
                "DecimalRoundingMode", "Decimal Rounding Mode", "String", "HalfEven", "HalfEven,HalfUp", "", "false", "", "false", "", "", "", "", "", "", "DecimalRoundingMode", "", "", "",
                "DefaultBinarySize", "Default Binary Size", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultBinarySize", "", "", "",
                "DefaultColumnSize", "Default Column Size", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultColumnSize", "", "", "",
                "DefaultDecimalPrecision", "Default Decimal Precision", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultDecimalPrecision", "", "", "",
                "DefaultDecimalScale", "Default Decimal Scale", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultDecimalScale", "", "", "",
                "DefaultLongVarcharColumnSize", "Default Long Varchar Column Size", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultLongVarcharColumnSize", "", "", "",
                "DefaultTimestampScale", "Default Timestamp Scale", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DefaultTimestampScale", "", "", "",
                "DisableTelemetry", "Disable Telemetry", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DisableTelemetry", "", "", "",
                "Driver", "Driver", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "Driver", "", "", "",
                "DriverConfigOnly", "Driver Config Only", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "DriverConfigOnly", "", "", "",
                "EmptyDateValue", "Empty Date Value", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "EmptyDateValue", "", "", "",
                "EnabledScriptTypes", "Enabled Script Types", "String", "", "", "", "false", "", "false", "", "", "99", "", "", "", "EnabledScriptTypes", "", "", "",
                "EnableExecSpSchemaOnlyQuery", "Enable Exec Sp Schema Only Query", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "EnableExecSpSchemaOnlyQuery", "", "", "",
                "EnableLooseCriteriaEvaluation", "Enable Loose Criteria Evaluation", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "EnableLooseCriteriaEvaluation", "", "", "",
                "EnableMultipeSyncs", "Enable Multipe Syncs", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "EnableMultipeSyncs", "", "", "",
                "EnablePowerBICriteriaModifier", "Enable Power BI Criteria Modifier", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "EnablePowerBICriteriaModifier", "", "", "",
                "EncAlgo", "Enc Algo", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "EncAlgo", "", "", "",
                "EncIV", "Enc IV", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "EncIV", "", "", "",
                "EncKey", "Enc Key", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "EncKey", "", "", "",
                "EncKeyLen", "Enc Key Len", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "EncKeyLen", "", "", "",
                "ExcludeEmbeddedSchemas", "Exclude Embedded Schemas", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "ExcludeEmbeddedSchemas", "", "", "",
                "ExecuteStoredProcForSchema", "Execute Stored Proc For Schema", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "ExecuteStoredProcForSchema", "", "", "",
                "FetchSize", "Fetch Size", "int", "", "", "", "false", "Spark", "false", "", "3", "51", "", "", "", "FetchSize", "", "", "",
                "HideConnectionStringInLog", "Hide Connection String In Log", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "HideConnectionStringInLog", "", "", "",
                "HideCustomerDataInExceptions", "Hide Customer Data In Exceptions", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "HideCustomerDataInExceptions", "", "", "",
                "HideProperties", "Hide Properties", "String", "", "", "", "false", "", "false", "", "", "99", "", "", "", "HideProperties", "", "", "",
                "IdentifierQuoteString", "Identifier Quote String", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "IdentifierQuoteString", "", "", "",
                "IgnoreTypeErrors", "Ignore Type Errors", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "IgnoreTypeErrors", "", "", "",
                "IgnoreTypes", "Ignore Types", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "IgnoreTypes", "", "", "",
                "IncludeSpResultColumns", "Include Sp Result Columns", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "IncludeSpResultColumns", "", "", "",
                "IncludeSynonyms", "Include Synonyms", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "IncludeSynonyms", "", "", "",
                "InvariantDecimalString", "Invariant Decimal String", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "InvariantDecimalString", "", "", "",
                "Jar", "Jar", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "Jar", "", "", "",
                "JavaTrustStorePassword", "Java Trust Store Password", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JavaTrustStorePassword", "", "", "",
                "JavaTrustStorePath", "Java Trust Store Path", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JavaTrustStorePath", "", "", "",
                "JavaTrustStoreProvider", "Java Trust Store Provider", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JavaTrustStoreProvider", "", "", "",
                "JavaTrustStoreType", "Java Trust Store Type", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JavaTrustStoreType", "", "", "",
                "JdbcDriverClassName", "Jdbc Driver Class Name", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JdbcDriverClassName", "", "", "",
                "JdbcURL", "Jdbc URL", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "JdbcURL", "", "", "",
                "LogMech", "Log Mech", "String", "TD2", "TD2,BROWSER,JWT,KRB5,LDAP,TDNEGO", "", "false", "", "false", "", "", "99", "", "", "", "LogMech", "", "", "",
                "LogPrefix", "Log Prefix", "String", "", "", "", "false", "Logging", "false", "", "20", "30", "", "", "", "LogPrefix", "", "", "",
                "MaxBinarySize", "Max Binary Size", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "MaxBinarySize", "", "", "",
                "MaxKeyColumnSize", "Max Key Column Size", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "MaxKeyColumnSize", "", "", "",
                "MaxPrecision", "Max Precision", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "MaxPrecision", "", "", "",
                "MaxThreads", "Max Threads", "String", "2", "", "", "false", "", "false", "", "", "", "", "", "", "MaxThreads", "", "", "",
                "MetadataBidiFormatStr", "Metadata Bidi Format Str", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "MetadataBidiFormatStr", "", "", "",
                "MetadataSources", "Metadata Sources", "String", "ALL", "ALL,User", "", "false", "", "false", "", "", "", "", "", "", "MetadataSources", "", "", "",
                "MinimumDateTime", "Minimum Date Time", "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "MinimumDateTime", "", "", "",
                "NullByteReplacementCharacter", "Null Byte Replacement Character", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "NullByteReplacementCharacter", "", "", "",
                "OAuthEncryptKey", "OAuth Encrypt Key", "String", "", "", "", "false", "OAuth", "false", "SENSITIVE", "60", "10", "", "", "", "OAuthEncryptKey", "", "", "",
                "OdaDriverClass", "Oda Driver Class", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "OdaDriverClass", "", "", "",
                "OdaJndiName", "Oda Jndi Name", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "OdaJndiName", "", "", "",
                "OdaPassword", "Oda Password", "String", "", "", "", "false", "", "false", "PASSWORD", "", "", "", "", "", "OdaPassword", "", "", "",
                "OdaPropertyConfigId", "Oda Property Config Id", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "OdaPropertyConfigId", "", "", "",
                "OdaURL", "Oda URL", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "OdaURL", "", "", "",
                "OdaUser", "Oda User", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "OdaUser", "", "", "",
                "OEMKey", "OEM Key", "String", "", "", "", "false", "", "false", "SENSITIVE", "", "", "", "", "", "OEMKey", "", "", "",
                "PlatformSSLValidatorMode", "Platform SSL Validator Mode", "String", "ChainAndHostname", "ChainAndHostname,ChainOnly,None", "", "false", "", "false", "", "", "", "", "", "", "PlatformSSLValidatorMode", "", "", "",
                "PLI", "PLI", "String", "", "", "", "false", "", "false", "SENSITIVE", "", "", "", "", "", "PLI", "", "", "",
                "PreferredDateFormats", "Preferred Date Formats", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "PreferredDateFormats", "", "", "",
                "PreferredTimeFormats", "Preferred Time Formats", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "PreferredTimeFormats", "", "", "",
                "PreloadDataLocation", "Preload Data Location", "String", "", "", "", "false", "", "false", "", "", "", "", "", "FILESELECTOR", "PreloadDataLocation", "", "", "",
                "Prompt", "Prompt", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "Prompt", "", "", "",
                "ProviderPermissions", "Provider Permissions", "String", "All", "", "", "false", "", "false", "", "", "", "", "", "", "ProviderPermissions", "", "", "",
                "PWD", "PWD", "String", "", "", "", "false", "", "false", "PASSWORD", "", "", "", "", "", "PWD", "", "", "",
                "Query", "Query", "String", "", "", "", "false", "Spark", "false", "", "2", "51", "", "", "", "Query", "", "", "",
                "QueryCache", "Query Cache", "String", "", "", "", "false", "Caching", "false", "", "57", "40", "", "", "", "QueryCache", "", "", "",
                "QueryEngineMode", "Query Engine Mode", "String", "CaseInsensitive", "CaseInsensitive,CaseSensitive", "", "false", "", "false", "", "", "", "", "", "", "QueryEngineMode", "", "", "",
                "RefreshMetadataOnSchemaDiscovery", "Refresh Metadata On Schema Discovery", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "RefreshMetadataOnSchemaDiscovery", "", "", "",
                "RemarksReporting", "Remarks Reporting", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "RemarksReporting", "", "", "",
                "ReplaceInvalidDatesWithNull", "Replace Invalid Dates With Null", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "ReplaceInvalidDatesWithNull", "", "", "",
                "ReplaceInvalidValuesWithNull", "Replace Invalid Values With Null", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "ReplaceInvalidValuesWithNull", "", "", "",
                "ReplicateIgnoreDeletedErrors", "Replicate Ignore Deleted Errors", "boolean", "False", "", "", "false", "Caching", "false", "", "58", "40", "", "", "", "ReplicateIgnoreDeletedErrors", "", "", "",
                "ReplicateInterval", "Replicate Interval", "String", "", "", "", "false", "Caching", "false", "", "59", "40", "", "", "", "ReplicateInterval", "", "", "",
                "ReplicateStartDate", "Replicate Start Date", "String", "", "", "", "false", "Caching", "false", "", "60", "40", "", "", "", "ReplicateStartDate", "", "", "",
                "ReportMetadataExceptions", "Report Metadata Exceptions", "String", "None", "None,Fatal,All", "", "false", "", "false", "", "", "", "", "", "", "ReportMetadataExceptions", "", "", "",
                "ReturnCatalog", "Return Catalog", "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "ReturnCatalog", "", "", "",
                "ReturnSchema", "Return Schema", "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "ReturnSchema", "", "", "",
                "ReturnViewsAsTables", "Return Views As Tables", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "ReturnViewsAsTables", "", "", "",
                "RowSetBuffer", "Row Set Buffer", "String", "Memory", "Memory,Disk", "", "false", "", "false", "", "", "", "", "", "", "RowSetBuffer", "", "", "",
                "SchemaCacheDuration", "Schema Cache Duration", "String", "3600", "", "", "false", "", "false", "", "", "", "", "", "", "SchemaCacheDuration", "", "", "",
                "SelectMethod", "Select Method", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "SelectMethod", "", "", "",
                "Serialization.Format", "Serialization.Format", "String", "", "", "", "false", "Spark", "false", "", "4", "51", "", "", "", "Serialization.Format", "", "", "",
                "SetBigStringTryClob", "Set Big String Try Clob", "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "SetBigStringTryClob", "", "", "",
                "SQLDBMSName", "SQLDBMS Name", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "SQLDBMSName", "", "", "",
                "SSLCert", "SSL Cert", "String", "", "", "", "false", "", "false", "SENSITIVE", "", "", "", "", "MULTILINE", "SSLCert", "", "", "",
                "SupportAccessLinkedMode", "Support Access Linked Mode", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "SupportAccessLinkedMode", "", "", "",
                "SupportEnhancedSQL", "Support Enhanced SQL", "boolean", "true", "", "", "false", "", "false", "", "", "99", "", "", "", "SupportEnhancedSQL", "", "", "",
                "SupportNativeDataType", "Support Native Data Type", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "SupportNativeDataType", "", "", "",
                "SupportsCatalogsInTableDefinitions", "Supports Catalogs In Table Definitions", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "SupportsCatalogsInTableDefinitions", "", "", "",
                "SupportsSchemasInTableDefinitions", "Supports Schemas In Table Definitions", "boolean", "False", "", "", "false", "", "false", "", "", "", "", "", "", "SupportsSchemasInTableDefinitions", "", "", "",
                "TestPooledConnection", "Test Pooled Connection", "boolean", "False", "", "", "false", "", "false", "", "", "99", "", "", "", "TestPooledConnection", "", "", "",
                "ThrowsKeyNotFound", "Throws Key Not Found", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "ThrowsKeyNotFound", "", "", "",
                "TimeStringFormat", "Time String Format", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "TimeStringFormat", "", "", "",
                "TransactionAsBatch", "Transaction As Batch", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "TransactionAsBatch", "", "", "",
                "UID", "UID", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "UID", "", "", "",
                "URL", "URL", "String", "", "", "", "false", "Authentication", "false", "", "2", "1", "", "", "", "URL", "", "", "",
                "UseCacheInAccessLinkedMode", "Use Cache In Access Linked Mode", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "UseCacheInAccessLinkedMode", "", "", "",
                "UseColumnLabelAsColumnName", "Use Column Label As Column Name", "boolean", "false", "", "", "false", "", "false", "", "", "", "", "", "", "UseColumnLabelAsColumnName", "", "", "",
                "UseInternalSecurityAPI", "Use Internal Security API", "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "UseInternalSecurityAPI", "", "", "",
                "UsePlatformSSLValidator", "Use Platform SSL Validator", "boolean", "", "", "", "false", "", "false", "", "", "", "", "", "", "UsePlatformSSLValidator", "", "", "",
                "UserId", "User Id", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "UserId", "", "", "",
                "Username", "Username", "String", "", "", "", "false", "", "false", "", "", "", "", "", "", "Username", "", "", "",
                "ValidateStoredProcedureParameters", "Validate Stored Procedure Parameters", "boolean", "True", "", "", "false", "", "false", "", "", "", "", "", "", "ValidateStoredProcedureParameters", "", "", "",
                "WebServerTimeout", "Web Server Timeout", "int", "120", "", "", "false", "OAuth", "false", "", "", "", "", "", "", "WebServerTimeout", "", "", ""
        };

        // The rows fall into two blocks separated by a blank line. Rows in the first block carry
        // "true" in entry 8 and a description. Rows in the second block carry "false" there and an
        // empty description. Entry 12 can name another key with a value list, as
        // "AuthScheme=JWT,LDAP,SPNEGO,BROWSER,TDNEGO" does on AuthenticationString. Entry 14 holds
        // hints such as "FILESELECTOR", "DEFAULT FOLDERSELECTOR" or "MULTILINE". Entry 15 repeats
        // the key in rows such as Account and Timeout. Entry 16 is "RequiredBasic" on AuthScheme,
        // DataSource, Password and User, and "UnRequiredBasic" on Database and Port. Entry 18 is
        // "true" on DataSource, Password and User. In Location's default, "\\" is a single
        // backslash, and %APPDATA% stays literal text here.
        return propertyTable;
    }
}
