package ObveTor;

/**
 * A command whose rows come from a SELECT it holds.
 */
public class SelectSourceCommand extends SqlCommand {

  private final SqlCommand query;

  public SelectSourceCommand(TableReference table, ExpressionList columnItems, SqlCommand query) {
    // No criteria: the rows come from the held SELECT.
    super(table, columnItems, null);
    this.query = query;
  }

  public SqlCommand getSelect() {
    return query;
  }
}
