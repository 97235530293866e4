package ObveTor;

import java.util.ArrayList;

/**
 * A filter on an expression: the sets of bounds it must lie within.
 */
public class Filter extends ArrayList<Bounds> {

  private final Expression expression;

  public Filter(Expression expression, Bounds bounds) {
    this.expression = expression;
    // Starts with one set of bounds; more are added as further list items.
    add(bounds);
  }

  public Expression getExpression() {
    return expression;
  }
}
