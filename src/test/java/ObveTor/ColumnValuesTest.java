package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ColumnValuesTest {

  static final TableReference T = new TableReference(null, null, "T", null);

  static TeradataConnection2 connect(String extra) throws Exception {
    // The datetime format is fixed so that the AT text below parses by it.
    TeradataConnection2 conn = TeradataConnectionTest.connect("DateTimeStringFormat=yyyy-MM-dd HH:mm:ss;" + extra);
    // AMOUNT has scale 2, so collected decimals come out with two places.
    TeradataConnectionTest.run(conn, "CREATE TABLE T (ID INT, A VARCHAR(10), B INT, AMOUNT DECIMAL(10,2), AT TIMESTAMP)");
    return conn;
  }

  static ColumnItem item(String name, Expression value) {
    return new ColumnItem(name, null, value);
  }

  static TypedValue text(String value) {
    return new TypedValue(DataType.STRING, value);
  }

  static TypedValue number(String value) {
    return new TypedValue(DataType.NUMBER, value);
  }

  static Comparison equal(String column, Expression value) {
    return new Comparison(item(column, null), ComparisonOperator.EQUAL, value);
  }

  static Hashtable collect(TeradataConnection2 conn, StatementType type, SqlCommand command, Object... parameters) throws Exception {
    ParameterList list = new ParameterList();
    list.addAll(List.of(parameters));
    return new ColumnValueCollector(conn).collectValues(new CommandRequest(0, new ParsedStatement(type, command)), list);
  }

  static ExpressionList items(Expression... items) {
    ExpressionList list = new ExpressionList();
    list.addAll(List.of(items));
    return list;
  }

  @Test
  void collectsTheValuesOfInsertUpdateAndDelete() throws Exception {
    TeradataConnection2 conn = connect("");
    Hashtable inserted = collect(conn, StatementType.INSERT, new SqlCommand(T, items(item("A", text("x")), item("B", number("2")),
        item("AMOUNT", number("$1,234.5")), item("AT", text("2024-03-05 10:00:00"))), null));
    // Values are collected as converted text. "$1,234.5" loses the dollar sign and the comma and
    // gains scale 2, giving "1234.50".
    assertEquals(Map.of("A", "x", "B", "2", "AMOUNT", "1234.50", "AT", "2024-03-05 10:00:00"), inserted);

    // The table name "t" still finds T, but the keys keep the case written in the command.
    Hashtable updated = collect(conn, StatementType.UPDATE, new SqlCommand(new TableReference(null, null, "t", null),
        items(item("a", text("y")), item("amount", number("2.5"))), equal("ID", number("5"))));
    // UPDATE collects both the SET values and the equality criteria, so ID=5 appears next to a and
    // amount.
    assertEquals(Map.of("a", "y", "amount", "2.50", "ID", "5"), updated);

    Hashtable deleted = collect(conn, StatementType.DELETE, new SqlCommand(T, null,
        new LogicalCriteria(equal("ID", number("5")), LogicalOperator.And, equal("A", text("z")))));
    // DELETE has no items, so each equality joined by AND supplies one value.
    assertEquals(Map.of("ID", "5", "A", "z"), deleted);
    conn.close();
  }

  @Test
  void boundParametersListsAndRepeatedColumns() throws Exception {
    TeradataConnection2 conn = connect("");
    // References take the bound value by name. "amount" is bound as "7" and is converted by the
    // column's scale.
    Hashtable values = collect(conn, StatementType.INSERT, new SqlCommand(T, items(item("A", TypedValue.reference("p")),
        item("AMOUNT", TypedValue.reference("amount")), item("B", text("1")), item("B", text("2")),
        item("ID", new ValueList(items(number("1"), text("two"), TypedValue.reference("p"), TypedValue.reference("missing"))))), null),
        new BindParameter("p", "bound"), new BindParameter("amount", "7"));
    assertEquals("bound", values.get("A"));
    assertEquals("7.00", values.get("AMOUNT"));
    // A column given twice collects its values as a list, in order.
    assertEquals(List.of("1", "2"), values.get("B"));
    // An IN list renders as text: numbers bare, strings quoted, bound references unquoted, and an
    // unbound reference as nothing.
    assertEquals("(1,'two',bound,)", values.get("ID"));
    conn.close();
  }

  @Test
  void orDropsEverythingUnlessCriteriaAreLoose() throws Exception {
    Expression or = new LogicalCriteria(equal("ID", number("5")), LogicalOperator.Or, new ParenthesizedCriteria(equal("A", text("z"))));
    TeradataConnection2 strict = connect("");
    // Under the default settings, criteria joined by OR yield no values at all.
    assertEquals(Map.of(), collect(strict, StatementType.DELETE, new SqlCommand(T, null, or)));
    TeradataConnection2 loose = connect("EnableLooseCriteriaEvaluation=true");
    // EnableLooseCriteriaEvaluation takes both sides of the OR, including the one in parentheses.
    assertEquals(Map.of("ID", "5", "A", "z"), collect(loose, StatementType.DELETE, new SqlCommand(T, null, or)));
    strict.close();
    loose.close();
  }

  @Test
  void optionsChangeTheKeys() throws Exception {
    SqlCommand insert = new SqlCommand(T, items(item("A#2", text("x")), item("B", text("1"))), null);
    TeradataConnection2 plain = connect("UseInternalName=true");
    // With UseInternalName, the item "A#2" is keyed as "A".
    assertEquals(Map.of("A", "x", "B", "1"), collect(plain, StatementType.INSERT, insert));
    TeradataConnection2 flexible = connect("FlexibleSchema=true");
    // With FlexibleSchema, the name is kept as written. An UPDATE without criteria collects only
    // its items.
    assertEquals(Map.of("A#2", "x", "B", "1"), collect(flexible, StatementType.UPDATE, insert));
    TeradataConnection2 mapped = connect("UseMappedInput=true");
    // With UseMappedInput, the columns are keyed as mappedname1, mappedname2, ... in item order.
    // Each map:<key> entry gives back the column name.
    assertEquals(Map.of("map:mappedname1", "A", "mappedname1", "x", "map:mappedname2", "B", "mappedname2", "1"),
        collect(mapped, StatementType.INSERT, insert));
    plain.close();
    flexible.close();
    mapped.close();
  }

  @Test
  void setValuesWinOverCriteriaUnderTheInternalName() throws Exception {
    // The overridden collector gives column A the internal name A_IN without creating a table.
    TeradataConnection2 conn = new TeradataConnection2(TeradataConnectionTest.settings("UseInternalName=true")) {
      @Override
      public ColumnCollector getColumnCollector(String catalog, String schema, String table, boolean reload, boolean required) {
        ColumnCollector columns = new ColumnCollector();
        columns.add(new ColumnInfo(0, null, null, "T", "A", Types.VARCHAR, 0, 10, 10, 0, false, false, false, false, false, false, false, null, null, List.of("internalcolumnname", "A_IN")));
        return columns;
      }
    };
    Hashtable values = collect(conn, StatementType.UPDATE, new SqlCommand(T, items(item("A", TypedValue.reference("p"))), equal("A", TypedValue.reference("q"))),
        new BindParameter("p", "new"), new BindParameter("q", "old"));
    // Both p and q target column A. The SET value "new" wins, and the key is the internal name.
    assertEquals(Map.of("A_IN", "new"), values);
  }

  @Test
  void aReusedCollectorReadsEachCommandsTable() throws Exception {
    TeradataConnection2 conn = connect("");
    // U has scale 3. A reused collector must still convert by the columns of each command's own
    // table.
    TeradataConnectionTest.run(conn, "CREATE TABLE U (AMOUNT DECIMAL(10,3))");
    ColumnValueCollector collector = new ColumnValueCollector(conn);
    for (String table : new String[]{"T", "U"}) {
      SqlCommand insert = new SqlCommand(new TableReference(null, null, table, null), items(item("AMOUNT", number("2.5"))), null);
      Hashtable values = collector.collectValues(new CommandRequest(0, new ParsedStatement(StatementType.INSERT, insert)), new ParameterList());
      assertEquals(table.equals("T") ? "2.50" : "2.500", values.get("AMOUNT"));
    }
    conn.close();
  }

  @Test
  void rejectsUnknownColumnsAndUnparsedStatements() throws Exception {
    TeradataConnection2 conn = connect("");
    Exception e = assertThrows(LookupException.class, () -> collect(conn, StatementType.UPDATE, new SqlCommand(T, items(item("ZZ", text("y"))), null)));
    // An unknown column fails, with its name shown in brackets.
    assertEquals("The column [ZZ] does not exist", e.getMessage());
    e = assertThrows(LookupException.class, () -> collect(conn, StatementType.UNPARSED, new SqlCommand("DELETE FROM T", null)));
    assertEquals("Invalid statement for the command type specified.", e.getMessage());
    // An unparsed request without a command gives an empty map rather than an error.
    assertEquals(Map.of(), new ColumnValueCollector(conn).collectValues(new CommandRequest(4, new ParsedStatement(StatementType.UNPARSED, null)), new ParameterList()));
    // "soon" matches neither the datetime format nor the ISO form, so the conversion fails.
    assertThrows(LookupException.class, () -> collect(conn, StatementType.INSERT, new SqlCommand(T, items(item("AT", text("soon"))), null)));
    conn.close();
  }

  @Test
  void typeCoercingAccessorConvertsThroughTheColumnType() throws Exception {
    TeradataConnection2 conn = connect("");
    // Index 3 is AMOUNT, the fourth column in the CREATE TABLE order.
    ColumnInfo amount = conn.getColumns2(null, null, "T", null)[3];
    TypeCoercingAccessor accessor = TypeCoercingAccessor.create(conn, amount);
    // With a scale of -1, the column's scale of 2 still applies, so 3.456 rounds to 3.46.
    assertEquals("3.46", accessor.convert("3.456", Types.VARCHAR, -1));
    // An explicit scale of 1 takes precedence over the column's scale, giving "3.5".
    assertEquals("3.5", accessor.convert("3.456", Types.CHAR, 1));
    assertEquals(3L, accessor.convert("3", Types.INTEGER, 0));
    ColumnInfo text = conn.getColumns2(null, null, "T", null)[1];
    // Varchar text keeps its leading and trailing spaces.
    assertEquals("  x ", TypeCoercingAccessor.create(conn, text).convert("  x ", Types.VARCHAR, -1));
    ColumnInfo bytes = new ColumnInfo("BITS", Types.VARBINARY, 8);
    byte[] raw = {1};
    // A binary column passes the array through as the same object.
    assertSame(raw, TypeCoercingAccessor.create(conn, bytes).convert(raw, Types.VARCHAR, -1));
    ColumnInfo unsigned = new ColumnInfo(0, null, null, "T", "U", Types.BIGINT, 0, 8, 8, 0, false, false, false, false, false, false, false, null, null, List.of("IsUnsigned", "true"));
    // An unsigned BIGINT keeps 2^64 - 1, which is beyond the range of a long.
    assertEquals("18446744073709551615", TypeCoercingAccessor.create(conn, unsigned).convert("18446744073709551615", Types.VARCHAR, -1));
    assertThrows(IllegalArgumentException.class, () -> TypeCoercingAccessor.create(null, amount));
    conn.close();
  }

  @Test
  void rowFactoryIndexesVarcharCells() throws Exception {
    VarcharIndexFactory factory = new VarcharIndexFactory(null, new ColumnInfo("NAME", Types.VARCHAR, 20), null);
    PartitionValues values = new PartitionValues();
    factory.index(values, 0, new CellValue("a"));
    // A null cell at index 0 is skipped, so index 0 holds only "a" and "b".
    factory.index(values, 0, new CellValue(null));
    factory.index(values, 0, new CellValue("b"));
    // Index 1 receives only a null cell, so its value stays empty.
    factory.index(values, 1, new CellValue(null));
    // Jumping to index 4 leaves index 3 as an empty value.
    factory.index(values, 4, new CellValue("e"));
    // Index 2 is filled afterwards in its existing slot.
    factory.index(values, 2, new CellValue("c"));
    assertEquals(List.of("a", "b"), ((VarcharPartitionValue) values.getValue(0)).getValues());
    assertTrue(((VarcharPartitionValue) values.getValue(1)).isNull());
    assertEquals(List.of("c"), ((VarcharPartitionValue) values.getValue(2)).getValues());
    assertTrue(((VarcharPartitionValue) values.getValue(3)).isNull());
    assertEquals(List.of("e"), ((VarcharPartitionValue) values.getValue(4)).getValues());
    assertEquals(Types.VARCHAR, factory.getValueType());
  }
}
