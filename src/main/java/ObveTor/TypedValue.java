package ObveTor;

/**
 * A value in a parsed command: a literal, or a reference to a bound parameter by name.
 */
public class TypedValue {

  private final Object literal;
  private final String reference;

  public TypedValue(Object literal) {
    this(literal, null);
  }

  private TypedValue(Object literal, String reference) {
    this.literal = literal;
    this.reference = reference;
  }

  public static TypedValue reference(String name) {
    return new TypedValue(null, name);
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
