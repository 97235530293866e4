package ObveTor;

/**
 * How a bound compares the filtered expression with its value.
 */
public enum Operator {
  /**
   * A strict and an inclusive form for each direction.
   */
  BIGGER, BIGGER_EQUAL, SMALLER, SMALLER_EQUAL
}
