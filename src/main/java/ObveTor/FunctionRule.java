package ObveTor;

/**
 * The base of the rules that replace one function call by another.
 */
abstract class FunctionRule {

  /** A call of the named function, in any case. */
  protected boolean isFunction(String name, Expression expr) {
    // A null or non-call expression never matches; a null name matches only a call whose name is
    // null.
    return expr instanceof FunctionCall && PlatformRegistry.equalsIgnoreCase(name, ((FunctionCall) expr).getName());
  }

  /** A call of the new function with the arguments, keeping the old call's alias. */
  protected FunctionCall replaceFunction(String name, ExpressionList args, FunctionCall call) {
    // The new arguments are used as given; only the alias comes from the old call.
    return new FunctionCall(name, call.getAlias(), args);
  }
}
