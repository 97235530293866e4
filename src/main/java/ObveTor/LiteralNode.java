package ObveTor;

/**
 * A node that evaluates to a constant: the LiteralValue held by its TypedValue, or the typed
 * value's literal itself.
 */
public class LiteralNode extends ExprNode {

  private final TypedValue value;
  /**
   * Stays NULL until prepare finds a LiteralValue, so evaluating before prepare reports NULL.
   */
  private int type = java.sql.Types.NULL;

  public LiteralNode(TypedValue value, String name, ExprNode parent) {
    this.value = value;
  }

  @Override
  public void prepare(Context context) {
    if (value.getLiteral() instanceof LiteralValue)
      type = ((LiteralValue) value.getLiteral()).getType();
  }

  @Override
  public EvalResult evaluate(EvalContext context) {
    Object literal = value.getLiteral();
    // A LiteralValue is unwrapped; any other literal is returned as it is, with the prepared type.
    return new EvalResult(literal instanceof LiteralValue ? ((LiteralValue) literal).getValue() : literal, type);
  }

  @Override
  public int getType() {
    return type;
  }
}
