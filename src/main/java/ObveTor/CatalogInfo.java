package ObveTor;

/**
 * A schema and the catalog it belongs to.
 */
public class CatalogInfo {

  private final String catalog;
  private final String schema;

  /**
   * extra is accepted but not kept.
   */
  public CatalogInfo(String catalog, String schema, Object extra) {
    this.catalog = catalog;
    this.schema = schema;
  }

  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
}
