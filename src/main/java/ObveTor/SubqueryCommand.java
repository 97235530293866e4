package ObveTor;

/**
 * INSERT ... SELECT: rows that come from a subquery.
 */
public class SubqueryCommand extends SqlCommand {

  private final SqlCommand query;

  public SubqueryCommand(TableReference table, ExpressionList columnItems, SqlCommand query) {
    // The criteria are null because the inserted rows come from query rather than from a WHERE
    // clause.
    super(table, columnItems, null);
    this.query = query;
  }

  public SqlCommand getSubquery() {
    return query;
  }
}
