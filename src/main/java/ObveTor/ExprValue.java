package ObveTor;

/**
 * The constant value of an expression, with its DataType.
 */
public class ExprValue {

  private final DataType type;
  private final Object value;

  public ExprValue(DataType type, Object value) {
    this.type = type;
    this.value = value;
  }

  public DataType getType() {
    return type;
  }

  public String getString(String dflt) {
    // Converts through PlatformRegistry.asString, passing dflt on with the value.
    return PlatformRegistry.asString(value, dflt);
  }
}
