package ObveTor;

import java.util.Hashtable;

/**
 * Reads connection strings of the form name=value;name=value.
 */
public final class ConnectionStrings {

  private ConnectionStrings() {
  }

  /**
   * Gives the pairs keyed by the lower-cased name, names and values trimmed. Empty pieces between
   * semicolons are skipped; a piece with no '=' or no name is an error.
   */
  public static Hashtable parse(String connectionString) throws Exception {
    Hashtable<String, String> result = new Hashtable<String, String>();
    if (connectionString == null)
      return result;
    // A value cannot hold a semicolon, since every piece is cut at each one.
    for (String pair : connectionString.split(";")) {
      if (pair.trim().length() == 0)
        continue;
      // Only the first '=' splits, so "a=b=c" gives name a with value "b=c"; an '=' at index 0
      // means no name.
      int eq = pair.indexOf('=');
      if (eq <= 0 || pair.substring(0, eq).trim().length() == 0)
        throw MessageFormatter.createException("Connect", "Invalid connection string: '{0}' is not a name=value pair.", new Object[]{pair.trim()});
      // A later pair with the same lower-cased name replaces an earlier one.
      result.put(pair.substring(0, eq).trim().toLowerCase(), pair.substring(eq + 1).trim());
    }
    return result;
  }
}
