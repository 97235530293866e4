package ObveTor;

/**
 * Moves over the rows of a result and reads the current row's values by zero-based index.
 */
public interface RowCursor {
  boolean next() throws Exception;
  boolean previous() throws Exception;
  boolean absolute(int row) throws Exception;
  void close() throws Exception;
  Object getObject(int index) throws Exception;
  Object getValue(int columnIndex, int type) throws Exception;
  /**
   * Whether the last value read was SQL NULL.
   */
  boolean wasNull() throws Exception;
}
