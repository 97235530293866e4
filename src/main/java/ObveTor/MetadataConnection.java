package ObveTor;

/**
 * A connection's life and transactions: open, test, close, commit and roll back.
 */
public interface MetadataConnection {
  void initialize() throws Exception;
  void testConnection() throws Exception;
  /**
   * Every member declares Exception, so each call must handle or pass it on.
   */
  void close() throws Exception;
  boolean isAutoCommit() throws Exception;
  void setAutoCommit(boolean autoCommit) throws Exception;
  void beginTransaction() throws Exception;
  void commit() throws Exception;
  void rollback() throws Exception;
  void setFetchSize(int size) throws Exception;
  void reset() throws Exception;
  void setCatalog(String uri) throws Exception;
}
