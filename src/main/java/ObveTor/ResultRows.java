package ObveTor;

/**
 * A result made of rows, with its columns.
 */
public interface ResultRows extends Result {
  ColumnInfo[] getColumns() throws Exception;
  int getColumnCount();
  int getRowCount();
  /**
   * The in-memory rows of ResultFactory ignore these options.
   */
  void setOptions(ResultOptions options);
}
