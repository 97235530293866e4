/*
 * Holds one comparison as an immutable expression node: two operand expressions and the operator
 * between them.
 */
package ObveTor;

/**
 * left operator right, for a comparison.
 */
public class Comparison extends Expression {

  private final Expression left;
  private final ComparisonOperator operator;
  private final Expression right;

  /**
   * Uses Expression's no-argument constructor, so without an override getExprValue gives null and
   * getType gives Types.NULL.
   */
  public Comparison(Expression left, ComparisonOperator operator, Expression right) {
    this.left = left;
    this.operator = operator;
    this.right = right;
  }

  public Expression getLeft() { return left; }
  public ComparisonOperator getOperator() { return operator; }
  public Expression getRight() { return right; }
}
