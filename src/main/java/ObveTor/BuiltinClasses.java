package ObveTor;

import java.util.Hashtable;

/**
 * The classes built into the package, by name: the SQL functions. They are consulted before any
 * other table.
 */
public final class BuiltinClasses {

  /**
   * Keys are upper case and Hashtable matches exactly, so a name must be upper-cased before the
   * lookup. Hashtable rejects null keys.
   */
  public static final Hashtable<String, Class> classes = new Hashtable<String, Class>();

  static {
    classes.put("GETDATE", GetDateFunction.class);
    classes.put("GETUTCDATE", GetUtcDateFunction.class);
    classes.put("FILEMODIFIEDTIME", FileModifiedTimeFunction.class);
    classes.put("LOCATE", LocateFunction.class);
    classes.put("DATE_TRUNC2", DateTruncFunction.class);
  }

  private BuiltinClasses() {
  }
}
