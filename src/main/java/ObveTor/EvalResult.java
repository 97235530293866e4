package ObveTor;

/**
 * The value an expression evaluated to, with its java.sql.Types type.
 */
public class EvalResult {

  private final Object value;
  private final int type;

  /**
   * Nothing checks that the type code matches the value's Java class.
   */
  public EvalResult(Object value, int type) {
    this.value = value;
    this.type = type;
  }

  public Object getValue() {
    return value;
  }

  public int getType() {
    return type;
  }
}
