package ObveTor;

/**
 * Codes of the warnings a connection leaves.
 */
public final class WarningCodes {
  /**
   * The code string is the same as the constant's name.
   */
  public static final String UNSUPPORTED = "UNSUPPORTED";

  private WarningCodes() {
  }
}
