package ObveTor;

/**
 * An arithmetic operator.
 */
public enum BinaryOperator {
  /**
   * These are the only four operators a BinaryExpression can carry.
   */
  MULTIPLY, DIVIDE, MINUS, MODULUS
}
