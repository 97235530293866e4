package ObveTor;

/**
 * Resolves names to classes and objects.
 */
public interface ClassResolver {
  /**
   * One method gives a Class and the other an object; both may throw LookupException.
   */
  Class resolveClass(String name) throws LookupException;
  Object resolveObject(String name) throws LookupException;
}
