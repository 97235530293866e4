package ObveTor;

/**
 * A select item computed from an expression, named by its alias.
 */
public class ComputedColumn extends NamedExpression {

  private final Expression expression;
  private final Context context;

  public ComputedColumn(String alias, Expression expression, Context context) {
    // The alias fills both name arguments of NamedExpression.
    super(alias, alias);
    this.expression = expression;
    this.context = context;
  }

  public Expression getExpression() {
    return expression;
  }

  public Context getContext() {
    return context;
  }
}
