package ObveTor;

/**
 * A list of values, as in IN (...).
 */
public class ValueList extends Expression {

  /**
   * The items may mix literals and parameter references, as in (1,'two',p).
   */
  private final ExpressionList items;

  public ValueList(ExpressionList items) {
    this.items = items;
  }

  public ExpressionList getItems() {
    return items;
  }
}
