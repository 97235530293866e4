package ObveTor;

/**
 * A table named in a command: catalog, schema, name and the alias it is referred to by.
 */
public class TableReference {

  private final String catalog;
  private final String schema;
  private final String name;
  private final String alias;
  private TableReference subquery;
  private CommonTableExpression cte;
  private Join join;

  public TableReference(String catalog, String schema, String name, String alias) {
    this.catalog = catalog;
    this.schema = schema;
    this.name = name;
    this.alias = alias;
  }

  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getName() { return name; }
  /**
   * getTable returns the same name as getName.
   */
  public String getTable() { return name; }
  public String getAlias() { return alias; }

  /** A subquery in FROM: the source it selects from. */
  public TableReference getSubquery() { return subquery; }
  /**
   * A non-null subquery makes isSubquery true and isTable false.
   */
  public void setSubquery(TableReference subquery) { this.subquery = subquery; }
  public boolean isSubquery() { return subquery != null; }

  /** A reference to a common table expression of the query. */
  public CommonTableExpression getCte() { return cte; }
  /**
   * A non-null cte makes isCteReference true and isTable false.
   */
  public void setCte(CommonTableExpression cte) { this.cte = cte; }
  public boolean isCteReference() { return cte != null; }

  /** A plain table: neither a subquery nor a CTE reference. */
  public boolean isTable() { return subquery == null && cte == null; }

  public Join getJoin() { return join; }
  /**
   * The join can be set after construction, unlike the name fields, which are final.
   */
  public void setJoin(Join join) { this.join = join; }
  public boolean hasJoin() { return join != null; }

  /** The alias when there is one, else the name. */
  public String getReferenceName() {
    // This is the name that columns are qualified by. A null alias on table T gives "T"; an alias
    // "t1" gives "t1".
    return PlatformRegistry.isNullOrEmpty(alias) ? name : alias;
  }
}
