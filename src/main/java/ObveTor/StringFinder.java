package ObveTor;

/**
 * Finds text in text.
 */
public class StringFinder {

  /**
   * The zero-based position of the needle (args[0]) in the haystack as text, searching from
   * args[1] when it is given; "-1" when it is not found.
   */
  public String find(String haystack, String[] args) {
    // A negative start is raised to zero. For example, find("abcb", {"b", "2"}) gives "3".
    int start = args.length > 1 ? Math.max(0, PlatformRegistry.toInt(args[1], 0)) : 0;
    return String.valueOf(haystack.indexOf(args[0], start));
  }
}
