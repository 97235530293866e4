package ObveTor;

import java.sql.Types;

/**
 * A value bound to a statement: its name (a position "1", "2", ... or a procedure column name),
 * java.sql.Types type, mode (1 output, otherwise input) and value.
 */
public class BindParameter {

  private final String name;
  private final int type;
  private final int mode;
  private final Object value;
  /**
   * extra is stored and handed back; nothing in this class reads it.
   */
  private final Object extra;

  public BindParameter(String name, int type, int mode, Object value, Object extra) {
    this.name = name;
    this.type = type;
    this.mode = mode;
    this.value = value;
    this.extra = extra;
  }

  /** An input value whose type the driver infers. */
  public BindParameter(String name, Object value) {
    // Types.NULL marks the type as unknown so it can be inferred, and mode 0 makes this an input.
    this(name, Types.NULL, 0, value, null);
  }

  public String getName() { return name; }
  public int getType() { return type; }
  public int getMode() { return mode; }
  public Object getValue() { return value; }
  public Object getExtra() { return extra; }

  /**
   * A null value stays null rather than turning into the text "null".
   */
  public String getStringValue() {
    return value == null ? null : value.toString();
  }
}
