package ObveTor;

/**
 * The rows a query gives, with their columns.
 */
public interface QueryResult {
  /**
   * Moves to the next row; gives false once the rows are used up.
   */
  boolean next() throws Exception;
  void close() throws Exception;
  ColumnInfo[] getColumns() throws Exception;
}
