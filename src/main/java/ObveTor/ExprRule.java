package ObveTor;

/**
 * A rule that turns an expression it accepts into another.
 */
public interface ExprRule {
  /**
   * Call only for an expression that accepts returns true for.
   */
  Expression transform(Expression expr) throws Exception;
  boolean accepts(Expression expr);
}
