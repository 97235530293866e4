/*
 * Serves connection settings by name from a Hashtable whose keys are expected in lowercase, and
 * builds date-handling options from them. getSetting lowercases the requested name, so callers may
 * use any case, but keys stored with capitals are never found. getBoolean and getInt turn a
 * setting into a typed value, returning the given default when conversion throws. The client,
 * server and default DateOptions are each built on first request and cached, so settings changed
 * in the table afterwards do not reach them. getResultOptions and getDateConverter wrap the cached
 * options in a new ValueConverter on every call.
 */
package ObveTor;

import java.util.Hashtable;

/** A FunctionDef that reads its settings from a table keyed by lowercase setting names.
Most members are not implemented.
*/
public class ProviderSettings implements FunctionDef, ExtendedConnectionInfo {

  // Settings for this provider.
  private Hashtable settings = new Hashtable();

  /**
   * Stays null when the no-argument constructor is used, which makes getConfig fall back to
   * DefaultConfig.
   */
  private ConfigSource baseConfig;
  /**
   * These three start null and are filled the first time their getter runs.
   */
  private DateOptions clientDateFormat;
  private DateOptions serverDateFormat;
  private DateOptions defaultDateFormat;

  private String queryIdLabel = "Q-Id";
  /**
   * A single sink per instance, handed out directly by getWarnings, so every caller sees the same
   * warnings.
   */
  private WarningSink warnings = new WarningSink();

  /** Settings with no entries: every lookup falls back to its default. */
  public ProviderSettings() {
  }

  /**
   * Keeps the given table itself, so later puts into it are seen by getSetting. A null table makes
   * every lookup throw a NullPointerException.
   */
  public ProviderSettings(Hashtable settings, ConfigSource baseConfig) {
    this.settings = settings;
    this.baseConfig = baseConfig;
  }

  /** A connection property is the setting of that name. */
  @Override
  public String getProperty(String name) {
    // Inherits getSetting's case handling, so getProperty("DATABASE") and getProperty("database")
    // return the same value.
    return getSetting(name);
  }

  /** Teradata has no catalogs of its own; the Catalog setting names the one reported. */
  @Override
  public String getCatalog() {
    return PlatformRegistry.valueOrDefault(getSetting("Catalog"), "Teradata");
  }

  /** The default database is the schema that unqualified names resolve in. */
  @Override
  public String getSchema() {
    // Returns null when the table has no database entry.
    return getSetting("Database");
  }

  @Override
  public WarningSink getWarnings() {
    return warnings;
  }

  /** No query logger is set up. */
  @Override
  public Logger getQueryLogger() {
    return null;
  }

  /** Results show dates in the client date format. */
  @Override
  public ValueConverter getResultOptions() {
    // The converter is new each time, but the client DateOptions it wraps is the cached instance
    // shared by all calls.
    return new ValueConverter(getClientDateFormat());
  }

  // Settings that are always blank.
  @Override
  public String getHost() {
    return null;
  }

  @Override
  public String getDatabase() {
    return null;
  }

  // Settings that are not implemented.
  @Override
  public ResourceHandle getStatement() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public ResourceHandle getConnectionPool() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Logger getLogger() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Session openSession(boolean b) throws Exception {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public String getSetting(String s) {
    // Only the lookup name is lowercased: "Database" finds a key stored as "database", but never
    // one stored as "Database". A null name throws a NullPointerException.
    return (String) settings.get(s.toLowerCase());
  }

  @Override
  public TableInfo[] listTables(String s, String s1, String s2) throws Exception {
    throw new Exception("Not implemented");
  }

  @Override
  public TableInfo[] listColumns(String s, String s1, String s2) throws Exception {
    throw new Exception("Not implemented");
  }

  @Override
  public ColumnInfo[] listProcedures(String s, String s1, String s2) throws Exception {
    throw new Exception("Not implemented");
  }

  @Override
  public Object getAttribute(Attribute attr) {
    return null;
  }

  @Override
  public void setListener(Listener listener) {
  }

  @Override
  public Handler lookupHandler(Key key) {
    return null;
  }

  @Override
  public Connection openConnection() throws Exception {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public MetaData getMetaData() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public TransactionManager getTransactionManager() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public SqlParser getSqlParser() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Object unwrap(Class javaClass) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public void logMessage(int level, LogLevel logLevel, String message, Object... args) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Hashtable<String, ColumnCollector> getParameters(Key key) throws Exception {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public CursorOptions getCursorOptions() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public int getTimeout() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Cache getCache() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public PropertyBag getProperties() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Configuration getConfig()  {
    // A supplied ConfigSource takes precedence; only without one is the process-wide default
    // configuration used.
    if (baseConfig == null)
      return DefaultConfig.getConfiguration();
    else
      return baseConfig.getConfiguration();
  }

  @Override
  public DateOptions getClientDateFormat() {
    // The client options are built once, reading the settings as they are at the first call.
    if (clientDateFormat == null) {
      clientDateFormat = DateOptions.factory.create();
      clientDateFormat.setUseGmtForDates(getBoolean("UseGMTForDates", false));
      clientDateFormat.setReportsGmtTime(getBoolean("convertdatetimetogmt", false));
      clientDateFormat.setConvertDateTimeToGmt(getBoolean("convertdatetimetogmt", false));

      // Any exception from resolving or setting the reference is discarded, so construction goes
      // on with whatever reference the new DateOptions had.
      try { clientDateFormat.setReference(DateOptions.referenceFor("Current")); }
      catch (Exception e) {
      }

      // Falls back to a default format when the setting is empty.
      String tmp = getSetting("DateTimeStringFormat");
      // An empty setting counts as absent here, so DateTimeStringFormat="" yields the built-in
      // pattern rather than an empty one.
      if (PlatformRegistry.isNullOrEmpty(tmp)) tmp = "yyyy-MM-dd'T'HH:mm:ss.fffzzz";
      clientDateFormat.setDateTimeFormat(tmp);

      tmp = getSetting("DateStringFormat");
      if (PlatformRegistry.isNullOrEmpty(tmp)) tmp = "yyyy-MM-dd";
      clientDateFormat.setDateFormat(tmp);

      tmp = getSetting("TimeStringFormat");
      if (PlatformRegistry.isNullOrEmpty(tmp)) tmp = "HH:mm:ss.fff";
      clientDateFormat.setTimeFormat(tmp);

      // The client side gets no preferred formats, unlike the server side, which takes its list
      // from a setting.
      clientDateFormat.setPreferredDateFormats(new String[0]);
      clientDateFormat.setMode(DateOptions.Mode.Client);
      clientDateFormat.setBooleanAsBit(Boolean.valueOf(getBoolean("BooleanAsBit", false)));
    }

    return clientDateFormat;
  }

  @Override
  public DateOptions getServerDateFormat() {
    // Built once like the client options; every field below is fixed from that point on.
    if (serverDateFormat == null) {
      serverDateFormat = DateOptions.factory.create();
      serverDateFormat.setUseGmtForDates(getBoolean("UseGMTForDates", false));
      serverDateFormat.setConvertDateTimeToGmt(getBoolean("convertdatetimetogmt", false));
      serverDateFormat.setReportsGmtTime(getBoolean("ReportsGMTTime", true));
      serverDateFormat.setPreferredDateFormats(new String[]{getSetting("PreferredDateFormats")});

      // The setting is fetched twice; a non-empty value is used as given, otherwise the same
      // default pattern as the client side applies.
      if (!PlatformRegistry.isNullOrEmpty(getSetting("SourceDatetimeStringFormat")))
        serverDateFormat.setDateTimeFormat(getSetting("SourceDatetimeStringFormat"));
      else
        serverDateFormat.setDateTimeFormat("yyyy-MM-dd'T'HH:mm:ss.fffzzz");

      // Unlike the client side, the date-only format is not read from settings.
      serverDateFormat.setDateFormat("yyyy-MM-dd");

      serverDateFormat.setReplaceInvalidDatesWithNull(getBoolean("replaceinvaliddateswithnull", false));
      serverDateFormat.setReplaceInvalidValuesWithNull(getBoolean("ReplaceInvalidValuesWithNull", false));

      serverDateFormat.setMode(DateOptions.Mode.Server);
      // A missing or unparsable defaulttimestampscale gives a scale of 3.
      serverDateFormat.setDefaultTimestampScale(getInt("defaulttimestampscale", 3));
      serverDateFormat.setEmptyDateValue(PlatformRegistry.valueOrDefault(getSetting("EmptyDateValue"), null));
    }

    return serverDateFormat;
  }

  /** Dates for the server: written in the server date format. */
  @Override
  public ValueConverter getDateConverter() {
    return new ValueConverter(getServerDateFormat());
  }

  @Override
  public DateOptions getDefaultDateFormat() {
    // Created without any values taken from the settings.
    if (defaultDateFormat == null) {
      defaultDateFormat = DateOptions.factory.create();
    }

    return defaultDateFormat;
  }

  @Override
  public boolean getBoolean(String name, boolean dflt) {
    try {
      // Any exception during conversion returns dflt, so getBoolean never throws because of a
      // malformed value.
      return PlatformRegistry.toBoolean(getSetting(name), dflt);
    }

    catch(Exception e) {
      return dflt;
    }
  }

  @Override
  public int getInt(String name, int dflt) {
    try {
      // As in getBoolean, a value that throws during conversion, such as "abc", yields dflt.
      return PlatformRegistry.toInt(getSetting(name), dflt);
    }

    catch(Exception e) {
      return dflt;
    }
  }

  @Override
  public Object readAttribute(Attribute attr) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public String getString(Attribute attr, String def) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public String[] getStringArray(Attribute attr, String[] def) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public boolean getFlag(Attribute attr, boolean def) {
    // Returns def whatever attribute is asked for.
    return def;
  }

  @Override
  public int getInteger(Attribute attr, int def) {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public String getCharset() {
    throw new RuntimeException("Not implemented");
  }

  @Override
  public Security getSecurity() {
    throw new RuntimeException("Not implemented");
  }
}
