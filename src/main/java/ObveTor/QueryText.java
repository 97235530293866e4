package ObveTor;

/**
 * The text of a query as the caller wrote it.
 */
public class QueryText {

  private final String text;

  /**
   * The raw text, which StatementFactory tokenizes to find a CALL or EXEC.
   */
  public QueryText(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
