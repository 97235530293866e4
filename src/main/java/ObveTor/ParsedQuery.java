package ObveTor;

/**
 * A parsed query: its statement and how it is carried out.
 */
public class ParsedQuery {

  private final ParsedStatement statement;
  private final QueryImplementation implementation;

  /**
   * Both parts are stored as given; null is not checked for.
   */
  public ParsedQuery(ParsedStatement statement, QueryImplementation implementation) {
    this.statement = statement;
    this.implementation = implementation;
  }

  public ParsedStatement getStatement() {
    return statement;
  }

  public QueryImplementation getImplementation() {
    return implementation;
  }
}
