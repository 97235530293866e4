package ObveTor;

/**
 * How a query is carried out: the source it reads.
 */
public class QueryImplementation {

  private final TableReference source;

  /**
   * The table reference the query reads from.
   */
  public QueryImplementation(TableReference source) {
    this.source = source;
  }

  public TableReference getSource() {
    return source;
  }
}
