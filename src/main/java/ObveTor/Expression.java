package ObveTor;

/**
 * A node of the SQL expression tree. An expression made from an ExprNode in a scope evaluates
 * through that node and has its java.sql.Types type.
 */
public class Expression {

  private final ExprNode node;
  private final Object scope;

  protected Expression() {
    this(null, null);
  }

  public Expression(ExprNode node, Object scope) {
    this.node = node;
    this.scope = scope;
  }

  public ExprNode getNode() {
    return node;
  }

  public Object getScope() {
    return scope;
  }

  /** The constant value: what the node evaluates to, or null without a node. */
  public ExprValue getExprValue() throws Exception {
    if (node == null)
      return null;
    // Evaluates with a null context and runs the node again on every call.
    return new ExprValue(SqlHelper.toDataType(node.getType()), node.evaluate(null).getValue());
  }

  public int getType() {
    // No node gives java.sql.Types.NULL, just as getExprValue then gives null.
    return node == null ? java.sql.Types.NULL : node.getType();
  }
}
