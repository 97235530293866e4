package ObveTor;

/**
 * A command whose rows come from a source query, such as MERGE ... USING.
 */
public class SourceQueryCommand extends SqlCommand {

  private final SqlCommand query;

  public SourceQueryCommand(TableReference table, ExpressionList columnItems, SqlCommand query) {
    // No criteria: the rows come from the held source query.
    super(table, columnItems, null);
    this.query = query;
  }

  public SqlCommand getSourceQuery() {
    return query;
  }
}
