/*
 * Holds one AND/OR node of a condition tree; either side may itself be a LogicalCriteria, so a AND
 * b AND c nests.
 */
package ObveTor;

/**
 * Two conditions joined by AND or OR.
 */
public class LogicalCriteria extends Expression {

  private final Expression left;
  private final LogicalOperator operator;
  private final Expression right;

  public LogicalCriteria(Expression left, LogicalOperator operator, Expression right) {
    this.left = left;
    this.operator = operator;
    this.right = right;
  }

  public Expression getLeft() { return left; }
  public LogicalOperator getOperator() { return operator; }
  public Expression getRight() { return right; }
}
