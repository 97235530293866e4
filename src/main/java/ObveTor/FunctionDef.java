/*
 * Lists what a provider offers the SQL functions and the rest of the package: openers for sessions
 * and connections, table, column and procedure listings, settings read by name or by Attribute
 * with a fallback, three sets of date options, configuration, logging and security. The interface
 * keeps no state of its own; each implementation decides how every value is found.
 */
package ObveTor;

import java.util.Hashtable;

/**
 * What a provider offers the SQL functions and the rest of the package: its settings, date
 * formats, configuration and the objects it is built from.
 */
public interface FunctionDef {
  String getHost();
  String getDatabase();
  ResourceHandle getStatement();
  ResourceHandle getConnectionPool();
  Logger getLogger();
  /**
   * Gives a Session; ExplainSupport keeps each session's messages among the attributes of such a
   * session.
   */
  Session openSession(boolean b) throws Exception;
  String getSetting(String s);
  TableInfo[] listTables(String s, String s1, String s2) throws Exception;
  TableInfo[] listColumns(String s, String s1, String s2) throws Exception;
  ColumnInfo[] listProcedures(String s, String s1, String s2) throws Exception;
  Object getAttribute(Attribute attr);
  void setListener(Listener listener);
  Handler lookupHandler(Key key);
  /**
   * Gives the provider's own Connection type, which is separate from java.sql.Connection.
   */
  Connection openConnection() throws Exception;
  MetaData getMetaData();
  TransactionManager getTransactionManager();
  SqlParser getSqlParser();
  Object unwrap(Class javaClass);
  void logMessage(int level, LogLevel logLevel, String message, Object... args);
  Hashtable<String, ColumnCollector> getParameters(Key key) throws Exception;
  CursorOptions getCursorOptions();
  int getTimeout();
  Cache getCache();
  PropertyBag getProperties();
  Configuration getConfig();
  /**
   * These three getters give the DateOptions for the client side, the server side and a default,
   * and each one formats dates with its own patterns through DateOptions.format.
   */
  DateOptions getClientDateFormat();
  DateOptions getServerDateFormat();
  DateOptions getDefaultDateFormat();
  ValueConverter getDateConverter();
  boolean getBoolean(String name, boolean dflt);
  int getInt(String name, int dflt);
  Object readAttribute(Attribute attr);
  String getString(Attribute attr, String def);
  String[] getStringArray(Attribute attr, String[] def);
  boolean getFlag(Attribute attr, boolean def);
  int getInteger(Attribute attr, int def);
  String getCharset();
  Security getSecurity();
}
