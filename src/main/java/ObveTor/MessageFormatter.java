package ObveTor;

/**
 * Builds errors from a category and a message with {N} markers.
 */
public final class MessageFormatter {

  private MessageFormatter() {
  }

  public static LookupException createException(String category, String format, Object[] args) {
    return new LookupException(category, PlatformRegistry.formatMessage(format, args));
  }
}
