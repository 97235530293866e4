/*
 * Runs a sample against a server: it builds settings from the connection string on the command
 * line, or from a default, then creates a FRUIT table. It inserts one row with bound values and
 * two rows as a batch, prints the rows and the table's columns from metadata, and drops the table.
 * Each single statement goes through run. Once the connection is initialized, the finally block
 * closes it even when a step throws.
 */
package ObveTor;

import java.sql.Types;

/**
 * The README's example: connects with the connection string given on the command line and shows
 * the main jobs on a small table.
 */
public class Example {

  public static void main(String[] args) throws Exception {
    // With no argument, the sample connects to a local server with the default user.
    String connectionString = args.length > 0 ? args[0] : "DataSource=localhost;User=dbc;Password=dbc";
    ProviderSettings settings = new ProviderSettings(
        ConnectionStrings.parse(ConnectionDefaults.buildConnectionString(connectionString)), null);
    TeradataConnection2 conn = new TeradataConnection2(settings);
    conn.initialize();
    try {
      run(conn, "CREATE TABLE FRUIT (ID INTEGER NOT NULL PRIMARY KEY, NAME VARCHAR(30), PRICE DECIMAL(8,2))", null);

      BindParameters params = new BindParameters();
      // Parameters are named by position, "1" to "3", matching the three question marks in order.
      params.add(new BindParameter("1", Types.INTEGER, 0, "1", null));
      params.add(new BindParameter("2", Types.VARCHAR, 0, "apple", null));
      params.add(new BindParameter("3", Types.DECIMAL, 0, new java.math.BigDecimal("0.50"), null));
      Result inserted = run(conn, "INSERT INTO FRUIT VALUES (?, ?, ?)", params);
      // An INSERT's result is read as an update count, and a SELECT's result as a cursor.
      System.out.println("inserted " + ((UpdateCountResult) inserted).getUpdateCount() + " row");

      QueryStatement batch = conn.createStatement(new QueryText("INSERT INTO FRUIT VALUES (2, 'pear', 0.75)"));
      // The batch statement is made from the first INSERT's text, and both rows are then added to
      // it as commands.
      conn.addBatch(batch, new SqlCommand("INSERT INTO FRUIT VALUES (2, 'pear', 0.75)", null));
      conn.addBatch(batch, new SqlCommand("INSERT INTO FRUIT VALUES (3, 'plum', 1.20)", null));
      System.out.println("batch of " + conn.getBatchSize() + " gave " + java.util.Arrays.toString(conn.executeBatch()));
      conn.clearBatch();

      JdbcResultCursor rows = (JdbcResultCursor) run(conn, "SELECT ID, NAME, PRICE FROM FRUIT ORDER BY ID", null);
      ColumnInfo[] columns = rows.getColumns();
      while (rows.next()) {
        StringBuilder line = new StringBuilder();
        // Each value is read as VARCHAR and joined as name=value, with " | " before every column
        // after the first.
        for (int i = 0; i < columns.length; i++)
          line.append(i == 0 ? "" : " | ").append(columns[i].getName()).append('=').append(rows.getValue(i, Types.VARCHAR));
        System.out.println(line);
      }
      rows.close();

      for (TableInfo table : conn.getTables2(null, null, "FRUIT", null)) {
        System.out.println("table " + table.getName());
        // Columns are looked up with the schema that the table entry itself reports.
        for (ColumnInfo column : conn.getColumns2(null, table.getSchema(), table.getName(), null))
          System.out.println("  column " + column.getName() + " type " + column.getDataType() + (column.isPrimaryKey() ? " (primary key)" : ""));
      }
      run(conn, "DROP TABLE FRUIT", null);
    } finally {
      conn.close();
    }
  }

  private static Result run(TeradataConnection2 conn, String sql, BindParameters params) throws Exception {
    return conn.execute(conn.createStatement(new QueryText(sql)), params, 0);
  }
}
