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

  public int getType() {
    return node == null ? java.sql.Types.NULL : node.getType();
  }
}
