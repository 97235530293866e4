package ObveTor;

/**
 * Makes any error into the package's error, keeping it as the cause.
 */
public final class Exceptions {

  private Exceptions() {
  }

  public static LookupException wrap(Exception e) {
    // A LookupException is returned as it is, not wrapped a second time.
    return e instanceof LookupException ? (LookupException) e : new LookupException("Query", PlatformRegistry.messageOf(e), e);
  }
}
