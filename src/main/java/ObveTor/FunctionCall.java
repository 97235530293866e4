package ObveTor;

/**
 * A call of a function by name with its arguments.
 */
public class FunctionCall extends NamedExpression {

  private final ExpressionList parameters;
  /**
   * Set only through setContext, so it stays null until the parser gives one.
   */
  private Context context;

  /**
   * A null alias means the call has none; the two-argument constructor passes null.
   */
  public FunctionCall(String name, String alias, ExpressionList parameters) {
    super(name, alias);
    this.parameters = parameters;
  }

  public FunctionCall(String name, ExpressionList parameters) {
    this(name, null, parameters);
  }

  public ExpressionList getParameters() {
    return parameters;
  }

  /** The context the call was parsed in, if the parser gave one. */
  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context;
  }
}
