package ObveTor;

/**
 * What a connection is handed: its properties by name, its default catalog and schema, and where
 * it leaves warnings.
 */
public interface ConnectionInfo {
  /**
   * Gives the value of the connection property with this name.
   */
  String getProperty(String name);
  String getCatalog();
  String getSchema();
  WarningSink getWarnings();
}
