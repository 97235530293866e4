/*
 * Declares one statement's lifecycle, created from text, executed with bind parameters and closed,
 * and a batch path where commands are added, run together by executeBatch, then read back per
 * index through getUpdateCount and getBatchError.
 */
package ObveTor;

/**
 * Creates and runs statements, one at a time or in batches.
 */
public interface StatementRunner {
  QueryStatement createStatement(QueryText queryText) throws Exception;
  Result execute(QueryStatement statement, BindParameters bindParams, int options) throws Exception;
  StatementPlan getUpdateResult(QueryStatement statement) throws Exception;
  StatementRunner getOwner() throws Exception;
  void closeStatement(QueryStatement statement) throws Exception;
  void addBatch(QueryStatement statement, SqlCommand sqlItem) throws Exception;
  void addBatchWithParams(QueryStatement statement, SqlCommand sqlItem, BindParameters bindParams) throws Exception;
  void clearBatch() throws Exception;
  int[] executeBatch() throws Exception;
  int getUpdateCount(int index);
  Exception getBatchError(int index);
  int getBatchSize();
}
