package ObveTor;

/**
 * How two conditions are joined.
 */
public enum LogicalOperator {
  /**
   * The names are mixed case, so valueOf needs exactly And or Or.
   */
  And, Or
}
