/*
 * Pairs a value with an int type code, both fixed at construction.
 */
package ObveTor;

/**
 * A constant value with its java.sql.Types type.
 */
public class LiteralValue {

  private final int type;
  private final Object value;

  public LiteralValue(int type, Object value, Object format) {
    this.type = type;
    this.value = value;
  }

  public int getType() {
    return type;
  }

  public Object getValue() {
    return value;
  }

  public String asString(String dflt) {
    // A null value gives dflt; any other value gives its toString text.
    return PlatformRegistry.asString(value, dflt);
  }
}
