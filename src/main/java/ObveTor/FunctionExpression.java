package ObveTor;

/**
 * An expression computed by a function; a range function gives a date, time or timestamp that a
 * filter may be split on.
 */
public class FunctionExpression extends Expression {

  /**
   * Fixed at construction; only a range function gives a value a filter may be split on.
   */
  private final boolean rangeFunction;

  public FunctionExpression(ExprNode node, Object scope, boolean rangeFunction) {
    super(node, scope);
    this.rangeFunction = rangeFunction;
  }

  public boolean isRangeFunction() {
    return rangeFunction;
  }
}
