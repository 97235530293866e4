/*
 * Checks how function calls are rewritten for the target SQL dialect, and how date-range filters
 * are split. Calls are built with small helpers and rewritten, then printed back by sql() so each
 * assertion compares a whole tree; operators print by their enum names, such as MULTIPLY. The date
 * tests build a filter with two bounds on a column named d. The splitter cuts it into intervals of
 * a given number of seconds, and piece() reads back each piece's operators and evaluated values.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;
import java.util.List;
import org.junit.jupiter.api.Test;

class RewritingTest {

  /** Writes an expression tree as SQL-like text, to compare rewrites. */
  static String sql(Expression e) {
    // A missing expression prints as "null", which is how the CASE rewrites' empty first argument
    // shows up.
    if (e == null)
      return "null";
    if (e instanceof Literal)
      return ((Literal) e).getLiteralType() == LiteralType.STRING ? "'" + ((Literal) e).getValue().getValue() + "'" : String.valueOf(((Literal) e).getValue().getValue());
    if (e instanceof ColumnReference)
      return ((ColumnReference) e).getName();
    if (e instanceof FunctionCall) {
      StringBuilder s = new StringBuilder(((FunctionCall) e).getName()).append('(');
      ExpressionList params = ((FunctionCall) e).getParameters();
      for (int i = 0; i < params.size(); i++)
        s.append(i == 0 ? "" : ", ").append(sql(params.get(i)));
      return s.append(')').toString();
    }
    // Computed columns print only their inner expression; the alias is checked separately.
    if (e instanceof ComputedColumn)
      return sql(((ComputedColumn) e).getExpression());
    if (e instanceof BinaryExpression)
      return "(" + sql(((BinaryExpression) e).getLeft()) + " " + ((BinaryExpression) e).getOperator() + " " + sql(((BinaryExpression) e).getRight()) + ")";
    // Any other node is assumed to be a Comparison, and an unexpected type fails with a
    // ClassCastException.
    Comparison c = (Comparison) e;
    return sql(c.getLeft()) + " " + c.getOperator() + " " + sql(c.getRight());
  }

  static FunctionCall call(String name, Expression... args) {
    ExpressionList params = new ExpressionList();
    params.addAll(List.of(args));
    // Every call carries the alias "a1", which rewrite() checks is kept.
    return new FunctionCall(name, "a1", params);
  }

  static ColumnReference col(String name) {
    return new ColumnReference(name);
  }

  static Literal num(String text) {
    return new Literal(LiteralType.NUMBER, text);
  }

  static String rewrite(NamedExpression e) throws Exception {
    TeradataFunctionRewriter rewriter = new TeradataFunctionRewriter();
    // Each case must report that it can be rewritten before its result is compared.
    assertTrue(rewriter.canRewrite(e));
    Expression result = rewriter.rewrite(e);
    // Only results that carry a name are checked for the alias.
    if (result instanceof NamedExpression)
      assertEquals("a1", ((NamedExpression) result).getAlias());
    return sql(result);
  }

  @Test
  void rewritesFunctionsForTeradata() throws Exception {
    assertEquals("LENGTH(x)", rewrite(call("len", col("x"))));
    assertEquals("INDEX(a, b)", rewrite(call("LOCATE", col("a"), col("b"))));
    assertEquals("OREPLACE(a, b, c)", rewrite(call("REPLACE", col("a"), col("b"), col("c"))));
    assertEquals("LN(x)", rewrite(call("LOG", col("x"))));
    assertEquals("LOG(x)", rewrite(call("LOG10", col("x"))));
    assertEquals("TO_DATE(x)", rewrite(call("STRTODATE", col("x"))));
    // ATAN2 and DATENAME swap their two arguments: (a, b) becomes (b, a).
    assertEquals("ATAN2(b, a)", rewrite(call("ATAN2", col("a"), col("b"))));
    assertEquals("TO_CHAR(b, a)", rewrite(call("DATENAME", col("a"), col("b"))));
    // A call with no arguments still gets a replacement: PI becomes RADIANS(180).
    assertEquals("RADIANS(180)", rewrite(call("PI")));
    assertEquals("(x MULTIPLY x)", rewrite(call("SQUARE", col("x"))));
    assertEquals("(1 DIVIDE TAN(x))", rewrite(call("COT", col("x"))));
    assertEquals("STRTOK(a, b, 1)", rewrite(call("SPLIT", col("a"), col("b"))));
    // A column given as the date part becomes a string literal of its name, and the arguments are
    // swapped into TRUNC(date, part).
    assertEquals("TRUNC(d, 'month')", rewrite(call("DATE_TRUNC2", col("month"), col("d"))));
    assertEquals("TRUNC(d, 'year')", rewrite(call("DATE_TRUNC2", new Literal(LiteralType.STRING, "year"), col("d"))));
    // CONTAINS and STARTSWITH become a CASE that tests the INDEX position, at least 1 or exactly
    // 1, and returns 1 or 0.
    assertEquals("CASE(null, INDEX(a, b) BIGGER_EQUAL 1, 1, 0)", rewrite(call("CONTAINS", col("a"), col("b"))));
    assertEquals("CASE(null, INDEX(a, b) EQUAL 1, 1, 0)", rewrite(call("STARTSWITH", col("a"), col("b"))));
    // The tail starts at LENGTH(a) - (LENGTH(b) - 1): for a of length 6 and b of length 2 that is
    // 6 - 1 = 5, the last two characters, which are then compared with b.
    assertEquals("CASE(null, SUBSTR(a, (LENGTH(a) MINUS (LENGTH(b) MINUS 1))) EQUAL b, 1, 0)", rewrite(call("ENDSWITH", col("a"), col("b"))));
  }

  @Test
  void rewritesCastsAndModulus() throws Exception {
    Literal datetime = new Literal(LiteralType.STRING, "datetime");
    // "datetime" maps to TIMESTAMP, and a third format argument is kept.
    assertEquals("CAST(x, 'TIMESTAMP')", rewrite(call("CAST", col("x"), datetime)));
    assertEquals("CAST(x, 'TIMESTAMP', 'fmt')", rewrite(call("CAST", col("x"), datetime, new Literal(LiteralType.STRING, "fmt"))));
    assertEquals("CAST(x, 'DOUBLE PRECISION')", rewrite(call("CAST", col("x"), new Literal(LiteralType.STRING, "double"))));
    // varchar without a length gets 2000, while an explicit 10 is kept.
    assertEquals("CAST(x, 'varchar', 2000)", rewrite(call("CAST", col("x"), new Literal(LiteralType.STRING, "varchar"))));
    assertEquals("CAST(x, 'varchar', 10)", rewrite(call("CAST", col("x"), new Literal(LiteralType.STRING, "varchar"), num("10"))));
    ComputedColumn mod = new ComputedColumn("a1", new BinaryExpression(BinaryOperator.MODULUS, col("a"), col("b")), null);
    // A modulus inside a computed column becomes a MOD call.
    assertEquals("MOD(a, b)", rewrite(mod));
    ComputedColumn minus = new ComputedColumn("a1", new BinaryExpression(BinaryOperator.MINUS, col("a"), col("b")), null);
    // Other binary operators, and computed columns that wrap a call, come back as the very same
    // object.
    assertSame(minus, new TeradataFunctionRewriter().rewrite(minus));
    ComputedColumn wrapped = new ComputedColumn("a1", call("LEN", col("x")), null);
    assertSame(wrapped, new TeradataFunctionRewriter().rewrite(wrapped));
  }

  @Test
  void leavesOtherCallsAlone() throws Exception {
    TeradataFunctionRewriter rewriter = new TeradataFunctionRewriter();
    FunctionCall upper = call("UPPER", col("x"));
    assertFalse(rewriter.canRewrite(upper));
    assertSame(upper, rewriter.rewrite(upper));
    FunctionCall atan = call("ATAN2", col("x"));
    // ATAN2 with one argument comes back unchanged, since there is nothing to swap.
    assertSame(atan, rewriter.rewrite(atan));
    assertFalse(rewriter.canRewrite(col("x")));
  }

  @Test
  void lowerFunctionTurnsLcaseIntoLower() throws Exception {
    LowerFunction rule = new LowerFunction();
    FunctionCall lcase = call("lcase", col("x"));
    assertTrue(rule.accepts(lcase));
    assertEquals("LOWER(x)", sql(rule.transform(lcase)));
    FunctionCall two = call("LCASE", col("x"), col("y"));
    // LCASE with two arguments is returned as is.
    assertSame(two, rule.transform(two));
    assertFalse(rule.accepts(call("UPPER", col("x"))));
  }

  /**
   * prepare must run before piece() can evaluate the node.
   */
  static Expression dateLiteral(int type, Object value) throws Exception {
    LiteralNode node = new LiteralNode(new TypedValue(new LiteralValue(type, value, null)), null, null);
    node.prepare(null);
    return new Expression(node, null);
  }

  static Filter dateFilter(int type, Operator leftOp, Object from, Operator rightOp, Object to) throws Exception {
    // The column node's type decides whether splitting applies; a VARCHAR column is refused below.
    LiteralNode column = new LiteralNode(new TypedValue(new LiteralValue(type, null, null)), "d", null);
    column.prepare(null);
    Bounds bounds = new Bounds();
    bounds.add(new Bound(dateLiteral(Types.TIMESTAMP, from), leftOp, PropagationSource.ValuePropagation));
    bounds.add(new Bound(dateLiteral(Types.TIMESTAMP, to), rightOp, PropagationSource.ValuePropagation));
    // The true flag marks the filter as a range; the same node with false is not split.
    return new Filter(new FunctionExpression(column, null, true), bounds);
  }

  /**
   * Takes the first bound set and shows each bound's operator with its evaluated value.
   */
  static String piece(Filter f) throws Exception {
    Bounds b = f.get(0);
    return b.get(0).getOperator() + " " + b.get(0).getExpression().getNode().evaluate(null).getValue()
        + " " + b.get(1).getOperator() + " " + b.get(1).getExpression().getNode().evaluate(null).getValue();
  }

  /**
   * Builds a wall-clock date, then re-creates it from its ticks with the UTC flag set.
   */
  static CalendarDate utc(int year, int month, int day, int hour) {
    return CalendarDate.fromTicks(new CalendarDate(year, month, day, hour, 0, 0).getTicks(), true);
  }

  @Test
  void splitsADateRangeIntoDays() throws Exception {
    CalendarDate from = utc(2024, 1, 1, 0);
    Filter filter = dateFilter(Types.DATE, Operator.BIGGER, from, Operator.SMALLER_EQUAL, utc(2024, 1, 3, 12));
    // With 86400-second steps, midnight to noon two days later gives two whole days and a final
    // half-day piece, each keeping the original operators.
    List<Filter> pieces = new DateRangeSplitRewriter().rewrite(filter, new DayRange(86400), new Context());
    assertEquals(3, pieces.size());
    assertEquals("BIGGER 2024-01-01T00:00 SMALLER_EQUAL 2024-01-02T00:00", piece(pieces.get(0)));
    assertEquals("BIGGER 2024-01-02T00:00 SMALLER_EQUAL 2024-01-03T00:00", piece(pieces.get(1)));
    assertEquals("BIGGER 2024-01-03T00:00 SMALLER_EQUAL 2024-01-03T12:00", piece(pieces.get(2)));
    // The pieces' bounds take the column's DATE type, not the TIMESTAMP type of the original
    // bounds.
    assertEquals(Types.DATE, pieces.get(0).get(0).get(0).getExpression().getType());
    // Every piece reuses the original column expression object.
    assertSame(filter.getExpression(), pieces.get(1).getExpression());

    Filter closed = dateFilter(Types.TIMESTAMP, Operator.BIGGER_EQUAL, from, Operator.SMALLER, utc(2024, 1, 2, 0));
    // 43200 seconds cuts one day into two halves, and both keep BIGGER_EQUAL and SMALLER.
    List<Filter> halves = new DateRangeSplitRewriter().rewrite(closed, new DayRange(43200), new Context());
    assertEquals("BIGGER_EQUAL 2024-01-01T00:00 SMALLER 2024-01-01T12:00", piece(halves.get(0)));
    assertEquals("BIGGER_EQUAL 2024-01-01T12:00 SMALLER 2024-01-02T00:00", piece(halves.get(1)));
  }

  @Test
  void doesNotSplitWhatItCannot() throws Exception {
    DateRangeSplitRewriter rewriter = new DateRangeSplitRewriter();
    Filter filter = dateFilter(Types.DATE, Operator.BIGGER, "2024-01-01", Operator.SMALLER_EQUAL, "2024-01-03");
    // A range source other than DayRange makes the rewriter return null.
    assertNull(rewriter.rewrite(filter, new StringTable(new String[][]{{"a"}}), new Context()));
    assertNull(rewriter.rewrite(dateFilter(Types.VARCHAR, Operator.BIGGER, "2024-01-01", Operator.SMALLER, "2024-01-03"), new DayRange(86400), new Context()));
    // A range whose start is after its end is not split.
    assertNull(rewriter.rewrite(dateFilter(Types.DATE, Operator.BIGGER, "2024-01-03", Operator.SMALLER, "2024-01-01"), new DayRange(86400), new Context()));
    Filter notRange = new Filter(new FunctionExpression(filter.getExpression().getNode(), null, false), filter.get(0));
    assertNull(rewriter.rewrite(notRange, new DayRange(86400), new Context()));
  }
}
