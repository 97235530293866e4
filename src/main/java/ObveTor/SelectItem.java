package ObveTor;

/**
 * An item of a select list or a column list.
 */
public class SelectItem extends NamedExpression {

  public SelectItem(String name, String alias) {
    // name and alias go to NamedExpression as given.
    super(name, alias);
  }
}
