package ObveTor;

/**
 * An error in a transfer configuration, with its code.
 */
public class ConfigException extends LookupException {

  private final int code;

  public ConfigException(int code, String message) {
    // The category is always "Config"; the code is kept in its own field.
    super("Config", message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
