package ObveTor;

/**
 * Turns an ErrorInfo into the exception that is thrown, keeping a wrapped cause.
 */
public final class ExceptionFactory {

  private ExceptionFactory() {
  }

  public static LookupException create(ErrorInfo info) {
    return wrap(null, info);
  }

  public static LookupException wrap(Throwable cause, ErrorInfo info) {
    // The category's name becomes the error's category; the code is not carried over.
    return new LookupException(info.getCategory().name(), info.getMessage(), cause);
  }
}
