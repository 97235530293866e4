/*
 * Holds one table's catalog, schema, name, type and remarks as final strings. The constructor sets
 * them once, and the getters return them as given, so an instance never changes after it is built.
 */
package ObveTor;

/**
 * One table or view: where it lives, its type (TABLE, VIEW, ...) and its remarks.
 */
public class TableInfo {

  private final String catalog;
  private final String schema;
  private final String name;
  private final String type;
  private final String description;

  public TableInfo(String catalog, String schema, String name, String type, String owner,
      String description, boolean isSystem, Object extra) {
    this.catalog = catalog;
    this.schema = schema;
    this.name = name;
    this.type = type;
    this.description = description;
  }

  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getName() { return name; }
  public String getTableType() { return type; }
  public String getDescription() { return description; }
}
