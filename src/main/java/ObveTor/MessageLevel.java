package ObveTor;

/**
 * How much a message matters.
 */
public enum MessageLevel {
  /**
   * INFO is the only level defined.
   */
  INFO
}
