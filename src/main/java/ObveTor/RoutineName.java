package ObveTor;

/**
 * The name of a procedure or function, with its catalog and schema (either may be null).
 */
public class RoutineName {

  private final String catalog;
  private final String schema;
  private final String name;

  private RoutineName(String catalog, String schema, String name) {
    this.catalog = catalog;
    this.schema = schema;
    this.name = name;
  }

  /**
   * Starts a builder so the catalog can be changed before the name is fixed.
   */
  public static Builder of(String catalog, String schema, String name) {
    return new Builder(catalog, schema, name);
  }

  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getName() { return name; }

  /** Changes parts of a name before it is built. */
  public static class Builder {
    /**
     * The catalog is the one part that is not final, since withCatalog may replace it.
     */
    private String catalog;
    private final String schema;
    private final String name;

    private Builder(String catalog, String schema, String name) {
      this.catalog = catalog;
      this.schema = schema;
      this.name = name;
    }

    public Builder withCatalog(String catalog) {
      this.catalog = catalog;
      return this;
    }

    public RoutineName build() {
      return new RoutineName(catalog, schema, name);
    }
  }
}
