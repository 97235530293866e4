package ObveTor;

/**
 * One bound of a filter: the filtered expression compared by the operator with this expression.
 */
public class Bound {

  private final Expression expression;
  private final Operator operator;
  private final PropagationSource source;

  /**
   * The filtered expression is not held here; a bound keeps the other side, the operator and its
   * source.
   */
  public Bound(Expression expression, Operator operator, PropagationSource source) {
    this.expression = expression;
    this.operator = operator;
    this.source = source;
  }

  public Expression getExpression() { return expression; }
  public Operator getOperator() { return operator; }
  public PropagationSource getSource() { return source; }
}
