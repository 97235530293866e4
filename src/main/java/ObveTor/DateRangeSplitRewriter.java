/*
 * Splits a range filter on a TIMESTAMP, TIME or DATE expression into a list of consecutive smaller
 * range filters, but only when the range spec is a DayRange. rewrite checks that the filter
 * qualifies and passes its single pair of bounds to splitRange. splitRange evaluates both bounds
 * to tick values, walks from start to end in fixed steps and builds one filter per step with
 * literal boundaries from makeBoundary. A null result means no rewrite was done.
 */
package ObveTor;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Rewrites ranges by splitting it to smaller date ranges.
 */
class DateRangeSplitRewriter implements Rewriter {

  /**
   * Returns true if the filter corresponds to a date range filter.
   */
  private boolean isDateRangeFilter(Filter filter) {
    Expression expr = filter.getExpression();
    if (!(expr instanceof FunctionExpression) || !((FunctionExpression) expr).isRangeFunction())
      return false;
    if (expr.getType() != Types.TIMESTAMP && expr.getType() != Types.TIME
        && expr.getType() != Types.DATE)
      return false;
    // Only one bounds entry holding exactly two bounds (a lower and an upper) can be split.
    return filter.size() == 1 && filter.get(0).size() == 2;
  }

  /**
   * Rewrites the given filter by splitting it into smaller ranges.
   */
  @Override
  public List<Filter> rewrite(Filter filter, RangeSpec range, Context context) throws Exception {
    if (!(range instanceof DayRange) ||
        !this.isDateRangeFilter(filter))
      return null;
    Bounds bounds = filter.get(0);
    return splitRange(filter.getExpression(), (DayRange)range,
        bounds.get(0), bounds.get(1), context);
  }


  /**
   * Splits the given range into smaller filters by using the data range.
   */
  private static List<Filter> splitRange(
      Expression expr,
      DayRange range,
      Bound left, Bound right,
      Context context) throws Exception {
    List<Filter> filters = null;
    Operator op = left.getOperator();
    // Every chunk uses the original left operator on its lower edge; a strict lower bound gets an
    // inclusive upper edge on inner chunks, and any other lower bound gets a strict one.
    Operator rightOp = op == Operator.BIGGER ?
        Operator.SMALLER_EQUAL : Operator.SMALLER;

    Expression leftExpr = left.getExpression();
    Expression rightExpr = right.getExpression();

    // get ranges
    long start = evalBound(leftExpr, context);
    long end = evalBound(rightExpr, context);
    // The step is multiplied by 10000000; e.g. a step of 2 from start 0 to end 50000000 gives
    // chunks 0-20000000, 20000000-40000000 and 40000000-50000000.
    long delta = range.getStep()*10000000L;
    for (long cur = start; cur < end; ) {
      // calculate end
      long next = Math.min(cur + delta, end);
      // Only the last chunk, which ends exactly at end, takes the original right operator, so the
      // overall upper bound keeps its meaning.
      if (next == end)
        rightOp = right.getOperator();

      // make filter
      Expression lexpr = makeBoundary(expr.getType(), cur, context);
      Expression rexpr = makeBoundary(expr.getType(), next, context);
      Bounds bounds = new Bounds();
      bounds.add(new Bound(lexpr, op, PropagationSource.ValuePropagation));
      bounds.add(new Bound(rexpr, rightOp, PropagationSource.ValuePropagation));
      Filter filter = new Filter(expr, bounds);

      // add filter
      if (filters == null)
        filters = new ArrayList<Filter>();
      filters.add(filter);

      // set new
      cur = next;
    }

    // Stays null when start is not below end, since the loop never runs.
    return filters;
  }


  /**
   * Constructs a boundary expression.
   */
  private static Expression makeBoundary(int type, long date, Context context) throws Exception {
    CalendarDate cdate = CalendarDate.fromTicks(date, true);
    // TIME literals get kind 2 and DATE literals kind 1; TIMESTAMP keeps the kind set by
    // fromTicks.
    if (type == Types.TIME)
      cdate.setKind(2);
    else if (type == Types.DATE)
      cdate.setKind(1);

    // make expression
    ExprNode node = new LiteralNode(
        new TypedValue(new LiteralValue(type, cdate, null)), null, null
    );
    node.prepare(context);
    return new Expression(node, context.getScope());
  }


  /**
   * Returns value of the boundary.
   */
  private static long evalBound(Expression expr, Context context) throws Exception {
    EvalResult r = expr.getNode().evaluate(null);
    Object value = r.getValue();
    if (value instanceof CalendarDate)
      return ((CalendarDate) value).toUtc().getTicks();

    // A value that is not already a CalendarDate is converted to TIMESTAMP and checked again; if
    // it still isn't one, the bound counts as 0.
    r = Evaluator.convert(r, Types.TIMESTAMP, context);
    value = r.getValue();
    if (value instanceof CalendarDate)
      return ((CalendarDate) value).toUtc().getTicks();
    return 0;
  }


}
