package ObveTor;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Static helpers shared by the whole package: string tests, lenient conversions, message
 * formatting, file paths, and the table of registered platforms.
 */
public final class PlatformRegistry {

  /**
   * A Hashtable, so a null platform name or a null value throws in register.
   */
  private static final Hashtable<String, Object> platforms = new Hashtable<String, Object>();

  private PlatformRegistry() {
  }

  public static boolean isNullOrEmpty(String value) {
    return value == null || value.length() == 0;
  }

  public static boolean isBlank(String value) {
    // Whitespace-only text counts as blank, unlike in isNullOrEmpty.
    return value == null || value.trim().length() == 0;
  }

  public static boolean equalsIgnoreCase(String a, String b) {
    // Two nulls are equal; null never equals text.
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
    // Null on either side gives false; an empty prefix matches any text.
    if (value == null || prefix == null || value.length() < prefix.length())
      return false;
    return value.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
  }

  /** Names of columns, parameters and objects compare without regard to case. */
  public static boolean isSameName(String a, String b) {
    return equalsIgnoreCase(a, b);
  }

  public static boolean isEqual(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  /** Reads true/false, yes/no, on/off and 1/0 in any case; anything else gives the default. */
  public static boolean toBoolean(Object value, boolean dflt) {
    if (value instanceof Boolean)
      return (Boolean) value;
    // Null becomes empty text and so gives the default.
    String text = value == null ? "" : value.toString().trim().toLowerCase();
    if (text.equals("true") || text.equals("yes") || text.equals("on") || text.equals("1"))
      return true;
    if (text.equals("false") || text.equals("no") || text.equals("off") || text.equals("0"))
      return false;
    return dflt;
  }

  public static int toInt(Object value, int dflt) {
    // The cast keeps the low 32 bits: 4294967297 gives 1.
    return (int) toLong(value, dflt);
  }

  public static long toLong(Object value, long dflt) {
    // Fractions are truncated toward zero: 2.9 gives 2.
    if (value instanceof Number)
      return ((Number) value).longValue();
    try {
      // Null throws here and gives the default; '12.5' is not a long and also gives the default.
      return Long.parseLong(value.toString().trim());
    } catch (Exception e) {
      return dflt;
    }
  }

  /** The value as text: a date in ISO form, anything else by toString; null gives the default. */
  public static String asString(Object value, String dflt) {
    return value == null ? dflt : value.toString();
  }

  /** A CalendarDate as it is, a java.util.Date as a local date, text parsed; else the default. */
  public static CalendarDate asDate(Object value, CalendarDate dflt) {
    try {
      if (value instanceof CalendarDate)
        return (CalendarDate) value;
      if (value instanceof java.util.Date)
        return new CalendarDate((java.util.Date) value);
      if (value instanceof String)
        return CalendarDate.parse((String) value);
    } catch (Exception e) {
      // A parse failure gives the default; any other type reaches the default below.
      return dflt;
    }
    return dflt;
  }

  /** The simple name of an object's class. */
  public static String getName(Object value) {
    // Null throws NullPointerException; an anonymous class gives empty text.
    return value.getClass().getSimpleName();
  }

  public static short toShort(Object value, short dflt) {
    // The cast keeps the low 16 bits: 70000 gives 4464.
    return (short) toLong(value, dflt);
  }

  /** Splits on the separator, trims each item and drops empty ones. */
  public static String[] splitList(String value, char separator) {
    List<String> items = new ArrayList<String>();
    if (value != null) {
      // quote makes a separator such as '.' or '|' split literally: ' a, ,b ' with ',' gives [a,
      // b].
      for (String item : value.split(java.util.regex.Pattern.quote(String.valueOf(separator)))) {
        if (item.trim().length() > 0)
          items.add(item.trim());
      }
    }
    return items.toArray(new String[0]);
  }

  public static String ifNull(String value, String dflt) {
    // Only null is replaced; empty text is kept.
    return value == null ? dflt : value;
  }

  public static String valueOrDefault(String value, String dflt) {
    // Empty text is replaced as well as null.
    return isNullOrEmpty(value) ? dflt : value;
  }

  public static boolean contains(String[] values, String value) {
    // An exact match, where case counts.
    return containsValue(values, value, false);
  }

  public static boolean containsValue(String[] values, String value, boolean ignoreCase) {
    // A null array holds nothing; a null item matches a null value.
    if (values == null)
      return false;
    for (String item : values) {
      if (ignoreCase ? equalsIgnoreCase(item, value) : isEqual(item, value))
        return true;
    }
    return false;
  }

  public static String replace(String value, String oldText, String newText) {
    return value == null ? null : value.replace(oldText, newText);
  }

  /** Replaces every occurrence of the text, matched without regard to case. */
  public static String replaceText(String value, String oldText, String newText) {
    if (value == null)
      return null;
    // quote and quoteReplacement keep regex signs, $ and \ literal: 'Abc abc' with 'ABC' to 'x'
    // gives 'x x'.
    return value.replaceAll("(?i)" + java.util.regex.Pattern.quote(oldText), java.util.regex.Matcher.quoteReplacement(newText));
  }

  /** Joins a qualifier and a name as qualifier.name, leaving out an empty part. */
  public static String joinQualifier(String name, String qualifier) {
    // Name t with qualifier s gives s.t; an empty qualifier gives the name alone.
    if (isNullOrEmpty(qualifier))
      return name;
    if (isNullOrEmpty(name))
      return qualifier;
    return qualifier + "." + name;
  }

  /** Puts each argument in place of its {N} marker; quotes and other text stay as written. */
  public static String formatMessage(String format, Object... args) {
    String result = format;
    // Null args leave the format as it is, and markers with no argument stay: '{0} of {1}' with
    // [3] gives '3 of {1}'.
    for (int i = 0; args != null && i < args.length; i++) {
      // Replaces every occurrence of the marker; a null argument writes null.
      result = result.replace("{" + i + "}", String.valueOf(args[i]));
    }
    return result;
  }

  public static String messageOf(Throwable e) {
    // Falls back to the class name, so the result is never null.
    return e.getMessage() != null ? e.getMessage() : e.getClass().getName();
  }

  /** Turns a file: URI into a path; any other text is already a path. */
  public static String toFilePath(String value) {
    if (value != null && startsWith(value, "file:", true)) {
      try {
        // file:/tmp/a.txt gives /tmp/a.txt.
        return new File(new URI(value)).getPath();
      } catch (Exception e) {
        // A URI that File rejects, such as the opaque file:a.txt, falls back to the text after
        // 'file:', here a.txt.
        return value.substring(5);
      }
    }
    return value;
  }

  public static boolean fileExists(File file) {
    return file != null && file.exists();
  }

  public static void register(String platform, Object value) {
    // Registering a name again replaces its value.
    platforms.put(platform, value);
  }

  /** The value a platform is registered with when it has none of its own. */
  public static Object defaultValue() {
    return Boolean.TRUE;
  }
}
