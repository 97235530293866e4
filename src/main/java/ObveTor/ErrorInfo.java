/*
 * Carries an error's category, code and message, set either by constructor or by Builder;
 * ExceptionFactory makes a LookupException from the category name and message.
 */
package ObveTor;

/**
 * The parts of an error: its category, code and message.
 */
public class ErrorInfo {

  private final ErrorCategory category;
  private final int code;
  private final String message;

  /**
   * Always gives code 0; the three-argument constructor is private, so only Builder can set
   * another code.
   */
  public ErrorInfo(ErrorCategory category, String message) {
    this(category, 0, message);
  }

  private ErrorInfo(ErrorCategory category, int code, String message) {
    this.category = category;
    this.code = code;
    this.message = message;
  }

  public ErrorCategory getCategory() { return category; }
  public int getCode() { return code; }
  public String getMessage() { return message; }

  /** Sets the parts one by one. */
  public static class Builder {
    /**
     * Defaults to DATA_SOURCE, so build() without category() still has a category; code starts at
     * 0 and message at null.
     */
    private ErrorCategory category = ErrorCategory.DATA_SOURCE;
    private int code;
    private String message;

    public Builder code(int code) {
      this.code = code;
      return this;
    }

    public Builder category(ErrorCategory category) {
      this.category = category;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public ErrorInfo build() {
      return new ErrorInfo(category, code, message);
    }
  }
}
