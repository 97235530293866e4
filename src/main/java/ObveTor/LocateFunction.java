package ObveTor;

import java.sql.Types;

/**
 * Locate(substr, str [, pos]) Returns the position of the first occurrence of
 * substring substr in string str, or zero if the substring is not found.
 * <p>
 * If the optional pos parameter is specified, the search starts at that
 * position.
 */
public class LocateFunction extends FunctionBase {

  /**
   * String finder.
   */
  private static final StringFinder finder = new StringFinder();

  /**
   * Creates new sql function.
   */
  public LocateFunction() {
    super("LOCATE", Types.INTEGER, 2, 3);
  }

  /**
   * Evaluates Locate sql function.
   * @param args Function arguments.
   * @return Result.
   * @throws Exception
   */
  @Override
  public Object evaluate(EvalContext context, Object[] args) throws Exception {
    checkArgs(args);
    if( isNull(args[0]) || isNull(args[1])) return null;
    final String needle = PlatformRegistry.asString(args[0], null);
    final String haystack = PlatformRegistry.asString(args[1], null);
    String pos;
    if( args.length == 2 ) {
      pos = finder.find(haystack, new String[]{needle});
    } else {
      int start = PlatformRegistry.toInt(args[2], 0);
      // The caller's start position is one-based and the finder takes a zero-based offset.
      start--;
      pos = finder.find(haystack, new String[]{needle, "" + start});
    }
    // A missing or unparsable position becomes -1 and so returns 0, meaning not found; a match at
    // offset 0 returns 1.
    int posInt = PlatformRegistry.toInt(pos, - 1);
    posInt += 1; // inclusive
    return posInt;
  }

}
