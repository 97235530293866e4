package ObveTor;

/**
 * A function that changes a string, given its parameters as text.
 */
public interface StringFunction {
  /**
   * The parameters always arrive as text. A function that fails reports it as a LookupException.
   */
  String apply(String originalString, String[] parameters) throws LookupException;
}
