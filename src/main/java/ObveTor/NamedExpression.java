package ObveTor;

/**
 * An expression with a name and an alias, such as a select item.
 */
public class NamedExpression extends Expression {

  private final String name;
  private final String alias;

  public NamedExpression(String name, String alias) {
    this.name = name;
    this.alias = alias;
  }

  public String getName() {
    return name;
  }

  public String getAlias() {
    return alias;
  }
}
