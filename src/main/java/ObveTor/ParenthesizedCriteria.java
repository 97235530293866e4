/*
 * Wraps one condition so that grouping such as (a OR b) AND c survives in the tree.
 */
package ObveTor;

/**
 * A condition in parentheses.
 */
public class ParenthesizedCriteria extends Expression {

  private final Expression inner;

  public ParenthesizedCriteria(Expression inner) {
    this.inner = inner;
  }

  public Expression getInner() {
    return inner;
  }
}
