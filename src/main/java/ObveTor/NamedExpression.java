package ObveTor;

/**
 * An expression with a name and an alias, such as a select item.
 */
public class NamedExpression extends Expression {

  private final String name;
  /**
   * May be null: FunctionCall passes null when it is given no alias.
   */
  private final String alias;
  private final TableReference source;

  public NamedExpression(String name, String alias) {
    // Without a source, getSource gives null.
    this(name, alias, null);
  }

  public NamedExpression(String name, String alias, TableReference source) {
    this.name = name;
    this.alias = alias;
    this.source = source;
  }

  /** The table the item was qualified with, or null. */
  public TableReference getSource() {
    return source;
  }

  public String getName() {
    return name;
  }

  public String getAlias() {
    return alias;
  }
}
