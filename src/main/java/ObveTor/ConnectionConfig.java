package ObveTor;

/**
 * What the SQL dialect of a connection is set up from: how identifiers are quoted.
 */
public interface ConnectionConfig {
  /**
   * The string written before an identifier; getCloseQuote gives the one after it.
   */
  String getOpenQuote();
  String getCloseQuote();
}
