/*
 * Holds a routine's catalog, schema, name, specific name, type and description, each set once by a
 * constructor and read back unchanged through a getter.
 */
package ObveTor;

/**
 * A stored procedure or a function; a function also carries its specific name.
 */
public class ProcedureInfo {

  private final String catalog;
  private final String schema;
  private final String name;
  /**
   * Same as name when the six-argument constructor is used.
   */
  private final String specificName;
  private final String type;
  private final String description;

  /**
   * For routines without a separate specific name: the name is passed twice and the system flag as
   * false.
   */
  public ProcedureInfo(String catalog, String schema, String name, String type, String description, Object extra) {
    this(catalog, schema, name, name, type, false, description, extra);
  }

  public ProcedureInfo(String catalog, String schema, String name, String specificName, String type,
      boolean isSystem, String description, Object extra) {
    this.catalog = catalog;
    this.schema = schema;
    this.name = name;
    this.specificName = specificName;
    this.type = type;
    this.description = description;
  }

  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getName() { return name; }
  public String getSpecificName() { return specificName; }
  public String getType() { return type; }
  public String getDescription() { return description; }
}
