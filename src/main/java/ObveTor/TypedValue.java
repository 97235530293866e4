package ObveTor;

/**
 * A value in a parsed command with its DataType: a literal, or a reference to a bound parameter
 * by name.
 */
public class TypedValue extends Expression {

  private final DataType type;
  private final Object literal;
  private final String reference;

  /** A literal whose type follows from its Java value. */
  public TypedValue(Object literal) {
    // The type follows the Java class: null gives NULL, Number gives NUMBER, String gives STRING
    // and CalendarDate gives DATETIME. Anything else gives UNKNOWN.
    this(literal == null ? DataType.NULL : literal instanceof Number ? DataType.NUMBER
        : literal instanceof String ? DataType.STRING : literal instanceof CalendarDate ? DataType.DATETIME
        : DataType.UNKNOWN, literal);
  }

  public TypedValue(DataType type, Object literal) {
    this(type, literal, null);
  }

  private TypedValue(DataType type, Object literal, String reference) {
    this.type = type;
    this.literal = literal;
    this.reference = reference;
  }

  public DataType getDataType() {
    return type;
  }

  public static TypedValue reference(String name) {
    // A reference carries no literal and has type UNKNOWN. Only the parameter name identifies its
    // value.
    return new TypedValue(DataType.UNKNOWN, null, name);
  }

  /** The name of the parameter referred to. */
  public String getName() {
    return reference;
  }

  @Override
  public ExprValue getExprValue() {
    // For a reference, this is UNKNOWN with a null literal, not the bound value.
    return new ExprValue(type, literal);
  }

  public boolean isReference() {
    return reference != null;
  }

  public String getReference() {
    return reference;
  }

  public Object getLiteral() {
    return literal;
  }
}
