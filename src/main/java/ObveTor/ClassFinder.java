package ObveTor;

/**
 * Finds a class by its full name.
 */
public final class ClassFinder {

  private ClassFinder() {
  }

  /** The class, or null when there is none of that name. */
  public static Class findClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException | LinkageError e) {
      return null;
    }
  }
}
