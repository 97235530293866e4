package ObveTor;

/**
 * A named subquery of a WITH clause and the source it selects from.
 */
public class CommonTableExpression {

  private final String name;
  private final TableReference source;

  /**
   * Neither the name nor the source is checked; either may be null.
   */
  public CommonTableExpression(String name, TableReference source) {
    this.name = name;
    this.source = source;
  }

  public String getName() {
    return name;
  }

  public TableReference getSource() {
    return source;
  }
}
