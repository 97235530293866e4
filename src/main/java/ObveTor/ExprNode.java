package ObveTor;

/**
 * The evaluable form of an expression: prepared in a context, then evaluated to a value.
 */
public abstract class ExprNode {

  /**
   * Called before evaluate; Expression.getExprValue evaluates with a null context.
   */
  public abstract void prepare(Context context) throws Exception;

  public abstract EvalResult evaluate(EvalContext context) throws Exception;

  /** The java.sql.Types type of the value. */
  public abstract int getType();
}
