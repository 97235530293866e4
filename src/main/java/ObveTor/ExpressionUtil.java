package ObveTor;

/**
 * Tests on expressions.
 */
public final class ExpressionUtil {

  private ExpressionUtil() {
  }

  /** A reference to a bound parameter. */
  public static boolean isParameter(Expression expression) {
    // Only a TypedValue can be a parameter; any other expression never is.
    return expression instanceof TypedValue && ((TypedValue) expression).isReference();
  }
}
