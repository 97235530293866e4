package ObveTor;

/**
 * The flags a command is executed with.
 */
public final class ExecutionFlags {

  private ExecutionFlags() {
  }

  /** Whether any flag is set. */
  public static boolean isSet(int flags) {
    // Any nonzero value counts, so single flags are not told apart here.
    return flags != 0;
  }
}
