package ObveTor;

/**
 * Rewrites function calls and computed columns for a database's SQL.
 */
public interface FunctionRewriter {
  Expression rewrite(NamedExpression expression) throws Exception;
  /**
   * Lets a caller test an expression before rewrite, which may throw.
   */
  boolean canRewrite(NamedExpression expression);
}
