package ObveTor;

/**
 * A connection that knows the columns of its tables.
 */
public interface DataConnection {
  /**
   * Gives the columns of the table named by catalog, schema and table.
   */
  ColumnInfo[] getColumns(String catalog, String schema, String table) throws Exception;
}
