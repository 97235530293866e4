package ObveTor;

/**
 * A table named in a command: catalog, schema, name and the alias it is referred to by.
 */
public class TableReference {

  private final String catalog;
  private final String schema;
  private final String name;
  private final String alias;

  public TableReference(String catalog, String schema, String name, String alias) {
    this.catalog = catalog;
    this.schema = schema;
    this.name = name;
    this.alias = alias;
  }

  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getName() { return name; }
  public String getAlias() { return alias; }

  /** The alias when there is one, else the name. */
  public String getReferenceName() {
    return PlatformRegistry.isNullOrEmpty(alias) ? name : alias;
  }
}
