package ObveTor;

/**
 * A comparison between two expressions.
 */
public enum ComparisonOperator {
  /**
   * There is no smaller-than operator, only equal and the two bigger forms.
   */
  EQUAL, BIGGER, BIGGER_EQUAL
}
