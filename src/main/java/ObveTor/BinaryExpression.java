/*
 * Holds an arithmetic operator and its two operand expressions as one node of an expression tree,
 * with final fields that the constructor sets once.
 */
package ObveTor;

/**
 * left operator right, for an arithmetic operator.
 */
public class BinaryExpression extends Expression {

  private final BinaryOperator operator;
  private final Expression left;
  private final Expression right;

  public BinaryExpression(BinaryOperator operator, Expression left, Expression right) {
    this.operator = operator;
    this.left = left;
    this.right = right;
  }

  public BinaryOperator getOperator() { return operator; }
  public Expression getLeft() { return left; }
  public Expression getRight() { return right; }
}
