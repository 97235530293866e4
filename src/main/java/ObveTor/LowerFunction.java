package ObveTor;

/**
 * Rewrites LCASE function as LOWER.
 */
class LowerFunction extends FunctionRule implements ExprRule {

  @Override
  public Expression transform(Expression expr) throws Exception {
    ExpressionList args = ((FunctionCall)expr).getParameters();
    // Only a single-argument call is rewritten; any other argument count leaves the expression
    // unchanged.
    if (args == null || args.size() != 1)
      return expr;
    return replaceFunction("LOWER", args, (FunctionCall)expr);
  }


  /**
   * Returns true if the expression corresponds to this function.
   */
  @Override
  public boolean accepts(Expression expr) {
    return isFunction("LCASE", expr);
  }

}
