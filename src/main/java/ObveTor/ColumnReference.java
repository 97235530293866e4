package ObveTor;

/**
 * A column named in SQL.
 */
public class ColumnReference extends NamedExpression {

  public ColumnReference(String name) {
    // Unlike ComputedColumn, which passes its alias twice, this leaves the second argument null.
    super(name, null);
  }
}
