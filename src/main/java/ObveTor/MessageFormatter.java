package ObveTor;

/**
 * Builds errors from a category and a message with {N} markers.
 */
public final class MessageFormatter {

  private MessageFormatter() {
  }

  /** An error under construction, its message formatted from the arguments. */
  public static ErrorInfo.Builder format(String format, Object[] args) {
    // Only the message is set here; the caller finishes the builder.
    return new ErrorInfo.Builder().message(PlatformRegistry.formatMessage(format, args));
  }

  public static LookupException createException(String category, String format, Object[] args) {
    // No cause is attached to the error.
    return new LookupException(category, PlatformRegistry.formatMessage(format, args));
  }
}
