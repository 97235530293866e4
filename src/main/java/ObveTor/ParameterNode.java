package ObveTor;

/**
 * A named argument of a parsed call, with its value.
 */
public class ParameterNode {

  /**
   * Both fields are fixed once the node is made.
   */
  private final String name;
  private final TypedValue value;

  public ParameterNode(String name, TypedValue value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public TypedValue getValue() {
    return value;
  }
}
