package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class TeradataConnectionTest {

  /**
   * Counter behind the tdtestN names; it only grows, so the first settings call yields tdtest1,
   * the next tdtest2, and so on.
   */
  private static int databases;

  static ProviderSettings settings(String extra) throws Exception {
    // The counter is pre-incremented: with databases at 0 the string starts
    // DataSource=tdtest1;User=dbc;Password=dbc; and any extra options follow the credentials.
    String cs = "DataSource=tdtest" + (++databases) + ";User=dbc;Password=dbc;" + extra;
    return new ProviderSettings(ConnectionStrings.parse(ConnectionDefaults.buildConnectionString(cs)), null);
  }

  static TeradataConnection2 connect(String extra) throws Exception {
    TeradataConnection2 conn = new TeradataConnection2(settings(extra));
    // initialize must run before statements are executed; metadataWithoutAConnectionIsEmpty shows
    // that a connection never initialized answers metadata calls with nothing.
    conn.initialize();
    return conn;
  }

  static Result run(TeradataConnection2 conn, String sql, Object... values) throws Exception {
    BindParameters params = new BindParameters();
    // Each value is cast to BindParameter, so callers pass only what param builds; any other
    // object fails here with a ClassCastException.
    for (int i = 0; i < values.length; i++)
      params.add((BindParameter) values[i]);
    return conn.execute(conn.createStatement(new QueryText(sql)), params, 0);
  }

  static BindParameter param(int position, int type, Object value) {
    // The position becomes the parameter's name as a string, for example 3 becomes "3"; the other
    // two fields are left at 0 and null.
    return new BindParameter(String.valueOf(position), type, 0, value, null);
  }

  static List<List<Object>> rows(Result result) throws Exception {
    RowCursor cursor = (RowCursor) result;
    // The result must be both a RowCursor and a ResultRows; the column count is read once from its
    // columns array and used for every row.
    int count = ((ResultRows) result).getColumns().length;
    List<List<Object>> rows = new ArrayList<List<Object>>();
    while (cursor.next()) {
      List<Object> row = new ArrayList<Object>();
      for (int i = 0; i < count; i++)
        row.add(cursor.getValue(i, Types.VARCHAR));
      rows.add(row);
    }
    cursor.close();
    return rows;
  }

  @Test
  void connectsTestsAndCloses() throws Exception {
    TeradataConnection2 conn = connect("");
    conn.testConnection();
    // A freshly initialized connection starts with auto-commit on.
    assertTrue(conn.isAutoCommit());
    conn.close();
  }

  @Test
  void connectFailsWithoutDataSource() {
    // DefaultProviderSettings carries no DataSource, so initialize must reject it before any
    // driver is asked.
    TeradataConnection2 conn = new TeradataConnection2(new DefaultProviderSettings());
    Exception e = assertThrows(Exception.class, conn::initialize);
    assertTrue(e.getMessage().contains("DataSource must be specified!"), e.getMessage());
  }

  @Test
  void connectAsksForTheOfficialDriverWhenItIsMissing() throws Exception {
    URL classes = Paths.get("target", "classes").toUri().toURL();
    try (URLClassLoader loader = new URLClassLoader(new URL[]{classes}, ClassLoader.getPlatformClassLoader())) {
      Class<?> settingsClass = loader.loadClass("ObveTor.DefaultProviderSettings");
      Class<?> connClass = loader.loadClass("ObveTor.TeradataConnection2");
      // Classes loaded by this loader differ from the test's own copies, so construction and the
      // call go through reflection.
      Object conn = connClass.getConstructor(loader.loadClass("ObveTor.ConnectionInfo"))
          .newInstance(settingsClass.getConstructor().newInstance());
      // A reflective invoke wraps what initialize throws in InvocationTargetException, so the
      // message is checked on its cause.
      Exception e = assertThrows(java.lang.reflect.InvocationTargetException.class, () -> connClass.getMethod("initialize").invoke(conn));
      assertTrue(e.getCause().getMessage().startsWith("The official Teradata JDBC driver could not be found!"), e.getCause().getMessage());
    }
  }

  @Test
  void testConnectionWrapsTheDriverFailure() throws Exception {
    TeradataConnection2 conn = connect("");
    // Reuses the database name conn just opened (the counter is not raised) but with credentials
    // other than dbc, so the driver's connect fails and testConnection must wrap that failure with
    // its cause.
    TeradataConnection2 other = new TeradataConnection2(new ProviderSettings(ConnectionStrings.parse(
        ConnectionDefaults.buildConnectionString("DataSource=tdtest" + databases + ";User=nobody;Password=x")), null));
    Exception e = assertThrows(Exception.class, other::testConnection);
    assertTrue(e.getMessage().startsWith("Test Connection failed: "), e.getMessage());
    assertNotNull(e.getCause());
    conn.close();
  }

  @Test
  void readsTheMetadataOfWhatItMade() throws Exception {
    // IgnoreTypes=INTEGER makes INTEGER columns report as VARCHAR, checked on DEPT.ID below.
    TeradataConnection2 conn = connect("IgnoreTypes=INTEGER");
    run(conn, "CREATE TABLE DEPT (ID INT PRIMARY KEY, NAME VARCHAR(40) NOT NULL)");
    run(conn, "COMMENT ON TABLE DEPT IS 'departments'");
    run(conn, "CREATE TABLE EMP (ID BIGINT PRIMARY KEY, DEPT_ID INT REFERENCES DEPT(ID), HIRED TIMESTAMP)");
    run(conn, "CREATE INDEX EMP_HIRED ON EMP(HIRED)");
    run(conn, "CREATE VIEW EMP_VIEW AS SELECT ID FROM EMP");
    // CREATE ALIAS defines a Java function in H2, which the metadata calls below list as procedure
    // ADD_ONE with one int input.
    run(conn, "CREATE ALIAS ADD_ONE AS $$ int addOne(int value) { return value + 1; } $$");

    assertEquals("Teradata", conn.getCatalogs()[0].getName());
    boolean publicSchema = false;
    for (CatalogInfo schema : conn.getSchemas2(null))
      publicSchema |= schema.getSchema().equals("PUBLIC");
    assertTrue(publicSchema);

    TableInfo[] tables = conn.getTables2(null, "PUBLIC", "%", null);
    // The "%" pattern with no type filter finds DEPT, EMP and the view EMP_VIEW; the index is not
    // a table.
    assertEquals(3, tables.length);
    // Lower-case schema and table names still find DEPT because the driver upper-cases metadata
    // name arguments and asks for TABLE as H2's BASE TABLE.
    TableInfo dept = conn.getTables2(null, "public", "dept", new String[]{"TABLE"})[0];
    assertEquals("TABLE", dept.getTableType());
    assertEquals("departments", dept.getDescription());
    assertEquals("VIEW", conn.getTables2(null, "PUBLIC", "EMP_VIEW", null)[0].getTableType());

    ColumnInfo[] columns = conn.getColumns2(null, "PUBLIC", "DEPT", null);
    assertEquals(2, columns.length);
    assertEquals("ID", columns[0].getName());
    assertEquals(Types.VARCHAR, columns[0].getDataType(), "IgnoreTypes maps INTEGER to VARCHAR");
    assertTrue(columns[0].isPrimaryKey());
    assertFalse(columns[1].isPrimaryKey());
    assertEquals(40, columns[1].getLength());
    assertFalse(columns[1].isRequired());
    // BIGINT is not in IgnoreTypes, so EMP.ID keeps its own type.
    assertEquals(Types.BIGINT, conn.getColumns2(null, "PUBLIC", "EMP", null)[0].getDataType());

    PrimaryKeyInfo[] keys = conn.getPrimaryKeys2(null, "PUBLIC", "EMP");
    assertEquals("ID", keys[0].getColumnName());
    // The last argument chooses direction: 1 gives the keys EMP imports from DEPT, while 2 on the
    // next call gives the keys that point at DEPT.
    ForeignKeyInfo imported = conn.getForeignKeys(null, "PUBLIC", "EMP", 1)[0];
    assertEquals("DEPT", imported.getPkTable());
    assertEquals("DEPT_ID", imported.getFkColumn());
    assertEquals("EMP", conn.getForeignKeys(null, "PUBLIC", "DEPT", 2)[0].getFkTable());

    boolean hiredIndex = false;
    for (IndexInfo index : conn.getIndexInfo2(null, "PUBLIC", "EMP"))
      hiredIndex |= index.getIndexName().equals("EMP_HIRED") && index.getColumnName().equals("HIRED") && !index.isUnique();
    assertTrue(hiredIndex);

    assertEquals("ADD_ONE", conn.getProcedures2(null, "PUBLIC", "ADD_ONE")[0].getName());
    boolean hasInput = false;
    for (ProcedureColumnInfo column : conn.getProcedureColumns2(null, "PUBLIC", "ADD_ONE"))
      hasInput |= column.getDirection() == 1 && column.getDataType() == Types.INTEGER;
    assertTrue(hasInput);
    // H2 lists no functions through JDBC metadata: the calls run and give nothing.
    assertEquals(0, conn.getFunctions2(null, "PUBLIC", "%").length);
    assertEquals(0, conn.getFunctionColumns2(null, "PUBLIC", "%").length);
    conn.close();
  }

  @Test
  void metadataWithoutAConnectionIsEmpty() throws Exception {
    TeradataConnection2 conn = new TeradataConnection2(settings(""));
    assertEquals(0, conn.getTables2(null, null, "%", null).length);
    assertEquals(0, conn.getColumns2(null, null, "X", null).length);
    // Without a connection getForeignKeys gives null, not an empty array as the other two calls
    // do.
    assertNull(conn.getForeignKeys(null, null, "X", 1));
  }

  @Test
  void runsQueriesUpdatesAndBoundStatements() throws Exception {
    // DateTimeStringFormat shapes the timestamp read back as text ("2024/03/05 10:07"), and
    // NullByteReplacementCharacter turns the \0 in "a\0b" into "a?b".
    TeradataConnection2 conn = connect("DateTimeStringFormat=yyyy/MM/dd HH:mm;NullByteReplacementCharacter=?");
    run(conn, "CREATE TABLE T (ID INT, NAME VARCHAR(20), AMOUNT DECIMAL(10,2), OK BOOLEAN, AT TIMESTAMP, D DATE, BITS VARBINARY(8), S SMALLINT, B BIGINT, F DOUBLE)");
    // Most values are given as strings and converted by the declared type; timestamps and dates
    // use CalendarDate, and the binary column takes an InputStream.
    UpdateCountResult inserted = (UpdateCountResult) run(conn, "INSERT INTO T VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        param(1, Types.INTEGER, "1"), param(2, Types.VARCHAR, "a\0b"), param(3, Types.DECIMAL, new BigDecimal("2.50")),
        param(4, Types.BOOLEAN, "true"), param(5, Types.TIMESTAMP, new CalendarDate(2024, 3, 5, 10, 7, 9)),
        param(6, Types.DATE, new CalendarDate(2024, 3, 5)), param(7, Types.VARBINARY, new ByteArrayInputStream(new byte[]{1, 2})),
        param(8, Types.SMALLINT, "7"), param(9, Types.BIGINT, "9000000000"), param(10, Types.DOUBLE, 1.5));
    assertEquals(1, inserted.getUpdateCount());
    // The second row sets only ID and a null NAME, so every other column, B included, reads back
    // as null.
    run(conn, "INSERT INTO T (ID, NAME) VALUES (?, ?)", param(1, Types.INTEGER, "2"), param(2, Types.VARCHAR, null));

    Result result = run(conn, "SELECT ID, NAME, AMOUNT, OK, AT, BITS, S, B FROM T ORDER BY ID");
    JdbcResultCursor cursor = (JdbcResultCursor) result;
    assertEquals("NAME", cursor.getColumns()[1].getName());
    assertTrue(cursor.next());
    // Asking for a specific type yields that Java type: Integer here, then BigDecimal, Boolean,
    // byte[], Short and Long.
    assertEquals(1, cursor.getValue(0, Types.INTEGER));
    assertEquals("a?b", cursor.getValue(1, Types.VARCHAR));
    assertEquals(new BigDecimal("2.50"), cursor.getValue(2, Types.DECIMAL));
    assertEquals(true, cursor.getValue(3, Types.BOOLEAN));
    assertEquals("2024/03/05 10:07", cursor.getValue(4, Types.VARCHAR));
    assertArrayEquals(new byte[]{1, 2}, (byte[]) cursor.getValue(5, Types.BINARY));
    assertEquals((short) 7, cursor.getValue(6, Types.SMALLINT));
    assertEquals(9000000000L, cursor.getValue(7, Types.BIGINT));
    assertTrue(cursor.next());
    assertNull(cursor.getValue(1, Types.VARCHAR));
    assertNull(cursor.getValue(7, Types.BIGINT));
    assertFalse(cursor.next());
    cursor.close();

    // The UPDATE has no WHERE, so both rows count.
    assertEquals(2, ((UpdateCountResult) run(conn, "UPDATE T SET S = 1")).getUpdateCount());
    conn.close();
  }

  @Test
  void callsAProcedureByItsColumnNames() throws Exception {
    TeradataConnection2 conn = connect("");
    run(conn, "CREATE TABLE LOG (V INT)");
    run(conn, "CREATE ALIAS ADD_LOG AS $$ void addLog(java.sql.Connection c, int a, int b) throws Exception { c.createStatement().execute(\"INSERT INTO LOG VALUES (\" + (a + b) + \")\"); } $$");
    ProcedureColumnInfo[] columns = conn.getProcedureColumns2(null, null, "ADD_LOG");
    // Parameter names are taken from the procedure's metadata, so binding by name does not depend
    // on how H2 names them.
    String first = columns[0].getName(), second = columns[1].getName();

    BindParameters params = new BindParameters();
    // Added in reverse order; binding by name still places 40 and 2, and the logged sum is 42.
    params.add(new BindParameter(second, Types.INTEGER, 0, "2", null));
    params.add(new BindParameter(first, Types.INTEGER, 0, "40", null));
    Result result = conn.execute(conn.createStatement(new QueryText("CALL ADD_LOG(?, ?)")), params, 0);
    // A void procedure yields a result with no columns.
    assertEquals(0, ((ResultRows) result).getColumnCount());
    assertEquals(List.of(List.of("42")), rows(run(conn, "SELECT V FROM LOG")));

    params.clear();
    params.add(new BindParameter("x", Types.INTEGER, 0, "5", null));
    // The EXEC form sets each parameter by name = value, where @x is looked up in params by the
    // name x: 1 + 5 logs 6.
    conn.execute(conn.createStatement(new QueryText("EXEC ADD_LOG " + first + " = 1, " + second + " = @x")), params, 0);
    // A JDBC call escape with a schema-qualified name on a new DefaultStatement, bound by name: 3
    // + 4 logs 7.
    conn.execute(new DefaultStatement(settings(""), new QueryText("{CALL PUBLIC.ADD_LOG(?, ?)}")), params(first, "3", second, "4"), 0);
    // ROWNUM() keeps the rows in insertion order, giving 42, 6, 7.
    assertEquals(List.of(List.of("42"), List.of("6"), List.of("7")), rows(run(conn, "SELECT V FROM LOG ORDER BY ROWNUM()")));
    run(conn, "CREATE ALIAS CLEAR_LOG AS $$ void clearLog(java.sql.Connection c) throws Exception { c.createStatement().execute(\"DELETE FROM LOG\"); } $$");
    // A call escape with no argument list and null parameters; the driver adds the empty
    // parentheses H2 needs.
    conn.execute(new DefaultStatement(settings(""), new QueryText("{CALL PUBLIC.CLEAR_LOG}")), null, 0);
    assertEquals(List.of(), rows(run(conn, "SELECT V FROM LOG")));

    Exception e = assertThrows(Exception.class, () -> conn.execute(conn.createStatement(new QueryText("EXEC ADD_LOG " + first + " = @missing")), new BindParameters(), 0));
    // The error names the procedure parameter whose @missing variable has no binding.
    assertEquals("The parameter " + first + " is not set.", e.getMessage());
    conn.close();
  }

  static BindParameters params(String... nameValue) {
    BindParameters params = new BindParameters();
    // Takes name and value pairs, so the array must have an even length or the index i + 1 runs
    // past its end.
    for (int i = 0; i < nameValue.length; i += 2)
      params.add(new BindParameter(nameValue[i], Types.INTEGER, 0, nameValue[i + 1], null));
    return params;
  }

  @Test
  void passthroughOffChecksTheStatementFirst() throws Exception {
    // With QueryPassthrough=false the statement is checked against its parameters before it runs,
    // so one marker with none bound fails with a count message.
    TeradataConnection2 conn = connect("QueryPassthrough=false");
    run(conn, "CREATE TABLE P (ID INT)");
    assertEquals(1, ((UpdateCountResult) run(conn, "INSERT INTO P VALUES (?)", param(1, Types.INTEGER, "1"))).getUpdateCount());
    Exception e = assertThrows(Exception.class, () -> run(conn, "INSERT INTO P VALUES (?)"));
    assertTrue(e.getMessage().contains("1 parameter markers but 0"), e.getMessage());
    conn.close();
  }

  @Test
  void runsBatches() throws Exception {
    TeradataConnection2 conn = connect("");
    run(conn, "CREATE TABLE B (ID INT, NAME VARCHAR(10))");
    QueryStatement plain = conn.createStatement(new QueryText("INSERT INTO B VALUES (1, 'a')"));
    conn.addBatch(plain, new SqlCommand("INSERT INTO B VALUES (1, 'a')", null));
    conn.addBatch(plain, new SqlCommand("INSERT INTO B VALUES (2, 'b')", null));
    assertEquals(2, conn.getBatchSize());
    // Each batched command yields its own count, one row per INSERT.
    assertArrayEquals(new int[]{1, 1}, conn.executeBatch());
    // getUpdateCount is 1-based: index 1 is the first command's count.
    assertEquals(1, conn.getUpdateCount(1));
    conn.clearBatch();
    assertEquals(0, conn.getBatchSize());
    // Executing an empty batch gives a single 0 rather than an empty array.
    assertArrayEquals(new int[]{0}, conn.executeBatch());

    SqlCommand insert = new SqlCommand("INSERT INTO B VALUES (?, ?)", null);
    for (int i = 3; i <= 5; i++) {
      BindParameters row = new BindParameters();
      // Position 2 is added before position 1, and ID uses Types.NULL with an Integer; the row for
      // 5 reads back as 5, n5, so positions, not add order, place values.
      row.add(param(2, Types.VARCHAR, "n" + i));
      row.add(param(1, Types.NULL, i));
      conn.addBatchWithParams(null, insert, row);
    }
    assertArrayEquals(new int[]{1, 1, 1}, conn.executeBatch());
    conn.clearBatch();
    assertEquals(List.of(List.of("5", "n5")), rows(run(conn, "SELECT ID, NAME FROM B WHERE ID = 5")));
    // Two plain inserts plus three bound ones make five rows.
    assertEquals(List.of(List.of("5")), rows(run(conn, "SELECT COUNT(*) FROM B")));

    BindParameters reordered = new BindParameters();
    // NAME is bound with Types.NULL and a string, and the column list puts NAME before ID.
    reordered.add(param(1, Types.NULL, "n6"));
    reordered.add(param(2, Types.INTEGER, "6"));
    conn.addBatchWithParams(null, new SqlCommand("INSERT INTO B (NAME, ID) VALUES (?, ?)", null), reordered);
    assertArrayEquals(new int[]{1}, conn.executeBatch());
    conn.clearBatch();
    conn.addBatch(plain, new SqlCommand("DELETE FROM B WHERE ID = 99", null));
    conn.addBatch(plain, new SqlCommand("DELETE FROM B WHERE ID > 4", null));
    conn.executeBatch();
    // Index 1 is the DELETE of ID 99, which matches nothing; index 2 deletes IDs 5 and 6, so 2
    // rows.
    assertEquals(0, conn.getUpdateCount(1));
    assertEquals(2, conn.getUpdateCount(2));
    conn.close();
  }

  @Test
  void queriesRunWithAPlainConnectionInfo() throws Exception {
    ProviderSettings s = settings("");
    // A bare ConnectionInfo forwarding its four methods to ProviderSettings, showing that queries
    // need only this interface.
    TeradataConnection2 conn = new TeradataConnection2(new ConnectionInfo() {
      public String getProperty(String name) { return s.getProperty(name); }
      public String getCatalog() { return s.getCatalog(); }
      public String getSchema() { return s.getSchema(); }
      public WarningSink getWarnings() { return s.getWarnings(); }
    });
    conn.initialize();
    assertEquals(List.of(List.of("1")), rows(run(conn, "SELECT 1")));
    assertEquals(List.of(List.of("2")), rows(run(conn, "SELECT ?", param(1, Types.INTEGER, "2"))));
    conn.close();
  }

  @Test
  void cursorMovesBackAndReportsWhatItCannotRead() throws Exception {
    // A plain H2 connection, bypassing TeradataConnection2, to hand the cursor a scrollable result
    // set.
    java.sql.Connection h2 = new org.h2.Driver().connect("jdbc:h2:mem:", new java.util.Properties());
    java.sql.ResultSet scrollable = h2.createStatement(java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY)
        .executeQuery("SELECT X FROM SYSTEM_RANGE(1, 2)");
    JdbcResultCursor cursor = new JdbcResultCursor(scrollable, null, null, null);
    assertTrue(cursor.next() && cursor.next());
    // Scroll-insensitive rows allow moving back: after rows 1 and 2, previous returns to 1, read
    // as a Long.
    assertTrue(cursor.previous());
    assertEquals(1L, cursor.getValue(0, Types.BIGINT));
    h2.close();

    java.io.Reader failing = new java.io.FilterReader(new java.io.StringReader("{\"a\": 1}")) {
      int read;
      public int read() throws java.io.IOException {
        // The fourth call of the single-character read throws, so reading the clob fails partway
        // through.
        if (++read == 4)
          throw new java.io.IOException("connection reset");
        return super.read();
      }
    };
    java.sql.Clob clob = (java.sql.Clob) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{java.sql.Clob.class},
        (proxy, method, args) -> method.getName().equals("getCharacterStream") ? failing : null);
    org.h2.tools.SimpleResultSet json = new org.h2.tools.SimpleResultSet();
    json.addColumn("DOC", Types.CLOB, "JSON", 0, 0);
    json.addRow(clob);
    json.addRow((Object) null);
    // The type names array matches the column's JSON type name, so the cursor reads this column
    // through the clob's character stream.
    JdbcResultCursor docs = new JdbcResultCursor(json, new String[]{"JSON"}, null, null);
    assertTrue(docs.next());
    // The reader's IOException surfaces from getValue itself, while the next row's null clob reads
    // as null.
    assertThrows(java.io.IOException.class, () -> docs.getValue(0, Types.VARCHAR));
    assertTrue(docs.next());
    assertNull(docs.getValue(0, Types.VARCHAR));
  }

  @Test
  void crossReferencesTakeTheDefaultSchema() throws Exception {
    org.h2.tools.SimpleResultSet keys = new org.h2.tools.SimpleResultSet();
    for (String column : new String[]{"PKTABLE_CAT", "PKTABLE_SCHEM", "PKTABLE_NAME", "PKCOLUMN_NAME", "PK_NAME", "FK_NAME", "FKTABLE_CAT", "FKTABLE_SCHEM", "FKTABLE_NAME", "FKCOLUMN_NAME"})
      keys.addColumn(column, Types.VARCHAR, 0, 0);
    keys.addColumn("KEY_SEQ", Types.SMALLINT, 0, 0);
    keys.addColumn("DEFERRABILITY", Types.INTEGER, 0, 0);
    // Both catalogs are null and both schemas empty; getCrossReference, given the catalog Teradata
    // and schema sales, fills the empty schemas with sales.
    keys.addRow(null, "", "DEPT", "ID", "PK", "FK", null, "", "EMP", "DEPT_ID", 1, 7);
    ForeignKeyInfo key = MetadataRows.getCrossReference(keys, "Teradata", "sales")[0];
    assertEquals("sales", key.getPkSchema());
    assertEquals("sales", key.getFkSchema());
  }

  @Test
  void rollsBackAndCommits() throws Exception {
    TeradataConnection2 conn = connect("");
    run(conn, "CREATE TABLE X (ID INT)");
    conn.setAutoCommit(false);
    run(conn, "INSERT INTO X VALUES (1)");
    // With auto-commit off, rollback drops the row 1 insert and commit keeps row 2, so only 2
    // remains.
    conn.rollback();
    run(conn, "INSERT INTO X VALUES (2)");
    conn.commit();
    conn.setAutoCommit(true);
    assertEquals(List.of(List.of("2")), rows(run(conn, "SELECT ID FROM X")));
    conn.close();
  }

  @Test
  void setCatalogLeavesAWarning() throws Exception {
    ProviderSettings settings = settings("");
    // setCatalog on an uninitialized connection leaves a warning in the settings' sink instead of
    // throwing.
    new TeradataConnection2(settings).setCatalog("other");
    assertEquals(List.of("The method 'changeCatalog' is not supported yet."), settings.getWarnings().getMessages());
  }
}
