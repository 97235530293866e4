package ObveTor;

/**
 * The provider's configuration: how identifiers are quoted in the SQL it sends.
 */
public class Configuration implements ConnectionConfig {

  private final String openQuote;
  private final String closeQuote;

  /**
   * The open and close quotes may differ; DefaultConfig uses a double quote for both.
   */
  public Configuration(String openQuote, String closeQuote) {
    this.openQuote = openQuote;
    this.closeQuote = closeQuote;
  }

  public String getOpenQuote() {
    return openQuote;
  }

  public String getCloseQuote() {
    return closeQuote;
  }
}
