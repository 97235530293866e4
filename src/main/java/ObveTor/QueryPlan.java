package ObveTor;

/**
 * The plan of a query, as its writer wrote it.
 */
public class QueryPlan {

  private final String text;

  /**
   * Holds the plan text as written; nothing here parses it.
   */
  public QueryPlan(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
