package ObveTor;

/**
 * Rewrites LCASE function as LOWER.
 */
class LowerFunction extends StringFunction implements ExprRule {

  @Override
  public BaseExpr transform(SqlExpr expr) throws Exception {
    ArgList args = ((FunctionCall)expr).getArgs();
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
  public boolean accepts(SqlExpr expr) {
    return isFunction("LCASE", expr);
  }

}
