/*
 * Tests ExplainMode, which keeps its state in the session of an ExecutionContext. start begins an
 * explain, and finish turns the plan into a one-column EXPLAIN result through a writer chosen by
 * FORMAT or the file name. execute gives emulated rows shaped by the table's columns or by the
 * command's own result. Other tests cover EmulatedRowCount checks, asterisk expansion and finding
 * registered sources through subqueries, CTEs and joins.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ExplainModeTest {

  /**
   * Reads the arguments as name, value pairs, so an odd count throws on the missing value.
   */
  static ExplainOptions options(boolean detailed, String... nameValue) {
    Map<String, String> map = new HashMap<String, String>();
    for (int i = 0; i < nameValue.length; i += 2)
      map.put(nameValue[i], nameValue[i + 1]);
    return new ExplainOptions(map, detailed);
  }

  /**
   * Wraps a SELECT of the given items from one source in a command with a fresh Session, so each
   * context starts with no explain running. conn may be null when no table needs to be looked up.
   */
  static ExecutionContext select(DataConnection conn, TableReference source, Expression... items) {
    ExpressionList list = new ExpressionList();
    list.addAll(List.of(items));
    ParsedQuery query = new ParsedQuery(new SelectStatement(list, source), new QueryImplementation(source));
    return new ExecutionContext(new Session(), new QueryCommand(query, null), conn);
  }

  static TableReference table(String name) {
    // Every test table sits in schema PUBLIC with alias t.
    return new TableReference(null, "PUBLIC", name, "t");
  }

  @Test
  void explainsASelectInTheSession() throws Exception {
    ExecutionContext context = select(null, table("ORDERS"), new NamedExpression("ID", null), new NamedExpression("TOTAL", null));
    assertTrue(ExplainMode.start(options(true, "FORMAT", "text"), context));
    assertTrue(ExplainMode.isExplaining(context));
    assertTrue(ExplainMode.hasDetails(context));
    // Only one explain may run per session, so a second start returns false.
    assertFalse(ExplainMode.start(options(false), context), "a second EXPLAIN in the same session is refused");

    EmulatedResultSet original = new EmulatedResultSet(new ColumnInfo[]{new ColumnInfo("ID", Types.INTEGER, 4)}, 3);
    // finish reads out and closes the original result and returns the plan as a single row.
    QueryResult plan = ExplainMode.finish(context, original);
    assertFalse(original.next(), "the original result is drained and closed");
    assertEquals("EXPLAIN", plan.getColumns()[0].getColumnName());
    assertTrue(plan.next());
    // A detailed text plan gives operation, source as schema.name and the comma-joined columns,
    // one per line.
    assertEquals("operation: SELECT\nsource: PUBLIC.ORDERS\ncolumns: ID, TOTAL", ((EmulatedResultSet) plan).getObject(0));
    assertFalse(plan.next());
    assertFalse(ExplainMode.isExplaining(context));
    // With no explain running, finish hands back the result it was given.
    assertSame(original, ExplainMode.finish(context, original));
  }

  @Test
  void theFormatComesFromFormatOrTheFileName() throws Exception {
    // FORMAT wins over the file extension, even csv, which maps to text. Without FORMAT the last
    // extension decides, ignoring case: plan.v2.json is JSON and .htm is HTML. No extension, or no
    // option at all, means text.
    Object[][] cases = {
        {options(true, "FORMAT", "JSON"), JsonPlanWriter.class}, {options(true, "FORMAT", "xml"), XmlPlanWriter.class},
        {options(true, "FORMAT", "html"), HtmlPlanWriter.class}, {options(true, "FORMAT", "csv", "FileName", "p.json"), TextPlanWriter.class},
        {options(false, "FileName", "plan.v2.json"), JsonPlanWriter.class}, {options(false, "FileName", "p.XML"), XmlPlanWriter.class},
        {options(false, "FileName", "p.htm"), HtmlPlanWriter.class}, {options(false, "FileName", "p.txt"), TextPlanWriter.class},
        {options(false, "FileName", "plan"), TextPlanWriter.class}, {options(false), TextPlanWriter.class}};
    for (Object[] c : cases) {
      ExecutionContext context = select(null, table("ORDERS"), new AllColumnsExpression());
      ExplainMode.start((ExplainOptions) c[0], context);
      BasePlanWriter writer = (BasePlanWriter) ExplainMode.stateOf(context).createWriter();
      assertEquals(c[1], writer.getClass());
      // The writer's detail flag follows the detailed flag of the options.
      assertEquals(((ExplainOptions) c[0]).isDetailed(), writer.isDetailed());
      ExplainMode.finish(context, null);
    }
    ExecutionContext context = select(null, table("ORDERS"), new NamedExpression("ID", null));
    ExplainMode.start(options(false, "FORMAT", "json"), context);
    QueryResult json = ExplainMode.finish(context, null);
    json.next();
    // The non-detailed JSON plan lists operation and source but no columns, indented by two
    // spaces.
    assertEquals("{\n  \"operation\": \"SELECT\",\n  \"source\": \"PUBLIC.ORDERS\"\n}", ((EmulatedResultSet) json).getObject(0));
  }

  @Test
  void executeEmulatesRowsWithTheTableColumns() throws Exception {
    TeradataConnection2 conn = TeradataConnectionTest.connect("");
    TeradataConnectionTest.run(conn, "CREATE TABLE ORDERS (ID INT, TOTAL DECIMAL(8,2), NOTE VARCHAR(20))");
    // The asterisk expands to the table's three columns, then come note (typed VARCHAR, labeled n)
    // and EXTRA, which the table lacks, for five in all.
    ExecutionContext context = select(conn, table("ORDERS"), new AllColumnsExpression(), new NamedExpression("note", "n"), new NamedExpression("EXTRA", "x"));
    // EmulatedRowCount=2 sets how many rows are emulated.
    ExplainMode.start(options(false, "EmulatedRowCount", "2"), context);
    EmulatedResultSet rows = (EmulatedResultSet) ExplainMode.execute(context, null, null, 0);
    ColumnInfo[] columns = rows.getColumns();
    assertEquals(5, columns.length);
    assertEquals(List.of("ID", "TOTAL", "NOTE", "note", "EXTRA"), List.of(columns[0].getColumnName(), columns[1].getColumnName(),
        columns[2].getColumnName(), columns[3].getColumnName(), columns[4].getColumnName()));
    assertEquals(Types.VARCHAR, columns[3].getDataType());
    assertEquals("n", columns[3].getColumnLabel());
    assertEquals("t", columns[0].getTableAlias());
    assertEquals(2, rows.getRowCount());
    assertTrue(rows.next());
    // The integer column gives 1 on the first row, and the text column NOTE gives its name with
    // the row number, NOTE_1.
    assertEquals(1, rows.getObject(0));
    assertEquals("NOTE_1", rows.getObject(2));
    assertTrue(rows.next());
    assertFalse(rows.next());
    // The context's message sink records how many rows were emulated.
    assertEquals(List.of("Emulated data source result with 2 rows"), ExplainSupport.getMessages(context).getMessages());

    ExecutionContext missing = select(conn, table("NO_SUCH"), new NamedExpression("A", null), new NamedExpression("B", "bee", table("NO_SUCH")));
    // With no explain started, 10 rows are emulated, and each item keeps the label and table it
    // was given.
    EmulatedResultSet fallback = (EmulatedResultSet) ExplainMode.execute(missing, null, null, 0);
    assertEquals(10, fallback.getRowCount());
    assertEquals("bee", fallback.getColumns()[1].getColumnLabel());
    assertEquals("NO_SUCH", fallback.getColumns()[1].getTable());
    conn.close();
  }

  @Test
  void executeTakesTheColumnsOfTheCommandWhenNoExplainIsBegun() throws Exception {
    ExecutionContext context = new ExecutionContext(new Session(), null, null);
    ColumnInfo[] own = {new ColumnInfo("ID", Types.INTEGER, 4)};
    int[] flagsSeen = {-1};
    // The command records the flags it is called with.
    ExecutableCommand cmd = (c, parameters, flags) -> {
      flagsSeen[0] = flags;
      return new EmulatedResultSet(own, 1);
    };
    EmulatedResultSet rows = (EmulatedResultSet) ExplainMode.execute(context, cmd, null, 0);
    assertSame(own, rows.getColumns());
    // Flags of 0 are replaced by 2 before the command runs.
    assertEquals(2, flagsSeen[0], "flag bit 2 is forced when no flag is set");
    // The emulated result keeps the command's own columns but holds 10 rows, and the first row's
    // ID is 1.
    assertEquals(10, rows.getRowCount());
    assertTrue(rows.next());
    assertEquals(1, rows.getObject(0));
    assertFalse(ExplainMode.isExplaining(context));

    // A DELETE also takes the command's columns.
    ParsedQuery delete = new ParsedQuery(new ParsedStatement(StatementType.DELETE, null), new QueryImplementation(null));
    ExecutionContext deleting = new ExecutionContext(new Session(), new QueryCommand(delete, null), null);
    assertSame(own, ((EmulatedResultSet) ExplainMode.execute(deleting, cmd, null, 0)).getColumns());
  }

  @Test
  void emulatedRowCountMustBeAPositiveNumber() {
    // Zero, a negative number and a non-number are all rejected. start throws with the bad value
    // quoted and leaves the session not explaining.
    for (String bad : new String[]{"0", "-3", "ten"}) {
      ExecutionContext context = select(null, table("ORDERS"));
      Exception e = assertThrows(LookupException.class, () -> ExplainMode.start(options(false, "EmulatedRowCount", bad), context));
      assertTrue(e.getMessage().startsWith("Invalid EmulatedRowCount value '" + bad + "'"), e.getMessage());
      assertFalse(ExplainMode.isExplaining(context));
    }
  }

  @Test
  void expandsAsterisksOnlyWhenAskedAndChanged() throws Exception {
    TeradataConnection2 off = TeradataConnectionTest.connect("");
    TeradataConnectionTest.run(off, "CREATE TABLE ORDERS (ID INT, TOTAL INT)");
    ExecutionContext context = select(off, table("ORDERS"), new AllColumnsExpression());
    QueryCommand before = context.getCommand();
    // Without ExpandAsteriskColumn, the context keeps the same command object.
    ExplainMode.expandAsteriskColumns(context);
    assertSame(before, context.getCommand());
    off.close();

    TeradataConnection2 on = TeradataConnectionTest.connect("ExpandAsteriskColumn=true");
    TeradataConnectionTest.run(on, "CREATE TABLE ORDERS (ID INT, TOTAL INT)");
    ExecutionContext star = select(on, table("ORDERS"), new AllColumnsExpression());
    // With the setting on, the asterisk becomes the table's columns ID and TOTAL, while a list
    // with no asterisk keeps its command.
    ExplainMode.expandAsteriskColumns(star);
    ExpressionList items = ((SelectStatement) star.getCommand().getQuery().getStatement()).getItems();
    assertEquals("TOTAL", ((NamedExpression) items.get(1)).getName());
    ExecutionContext named = select(on, table("ORDERS"), new NamedExpression("ID", null));
    QueryCommand plain = named.getCommand();
    ExplainMode.expandAsteriskColumns(named);
    assertSame(plain, named.getCommand());
    on.close();
  }

  @Test
  void findsRegisteredSourcesThroughSubqueriesCtesAndJoins() {
    // Registering SYS.EXPLAINED makes a reference to it an explain source, and sys.explained shows
    // that matching ignores case.
    SourceRegistry.register(null, "SYS", "EXPLAINED");
    TableReference registered = new TableReference(null, "sys", "explained", null);
    TableReference other = new TableReference(null, "SYS", "OTHER", null);
    assertTrue(ExplainMode.hasExplainSource(query(registered)));
    assertFalse(ExplainMode.hasExplainSource(query(other)));
    TableReference sub = new TableReference(null, null, "s", "s");
    sub.setSubquery(registered);
    assertTrue(ExplainMode.hasExplainSource(query(sub)));
    TableReference cte = new TableReference(null, null, "c", null);
    cte.setCte(new CommonTableExpression("c", registered));
    assertTrue(ExplainMode.hasExplainSource(query(cte)));
    TableReference joined = new TableReference(null, "SYS", "OTHER", null);
    joined.setJoin(new Join(registered));
    assertTrue(ExplainMode.hasExplainSource(query(joined)));
    // A null query has no source.
    assertFalse(ExplainMode.hasExplainSource(null));
  }

  /**
   * A SELECT with no items over the given source.
   */
  static ParsedQuery query(TableReference source) {
    return new ParsedQuery(new SelectStatement(new ExpressionList(), source), new QueryImplementation(source));
  }
}
