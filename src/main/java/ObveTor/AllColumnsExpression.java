package ObveTor;

/**
 * The * of a select list.
 */
public class AllColumnsExpression extends NamedExpression {

  public AllColumnsExpression() {
    // The name is the literal "*", which AsteriskExpander also matches on a plain NamedExpression.
    super("*", null);
  }
}
