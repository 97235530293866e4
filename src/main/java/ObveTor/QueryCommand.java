/*
 * Pairs a parsed query with its untyped options; both are fixed at construction and returned as
 * given.
 */
package ObveTor;

/**
 * A query to run with its options.
 */
public class QueryCommand {

  private final ParsedQuery query;
  private final Object options;

  public QueryCommand(ParsedQuery query, Object options) {
    this.query = query;
    this.options = options;
  }

  public ParsedQuery getQuery() {
    return query;
  }

  public Object getOptions() {
    return options;
  }
}
