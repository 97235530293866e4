package ObveTor;

/**
 * The package's error: a message under a category (Connect, Function, Procedure, ...), with the
 * cause it wraps, if any.
 */
public class LookupException extends Exception {

  private final String category;

  /**
   * No cause is attached; getCause gives null.
   */
  public LookupException(String category, String message) {
    this(category, message, null);
  }

  public LookupException(String category, String message, Throwable cause) {
    super(message, cause);
    // The category is kept apart from the message and is not part of getMessage.
    this.category = category;
  }

  public String getCategory() {
    return category;
  }
}
