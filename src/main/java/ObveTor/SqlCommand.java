package ObveTor;

/**
 * One SQL command: its text and, when it was parsed, its node, or the table, column items and
 * criteria of an INSERT, UPDATE or DELETE.
 */
public class SqlCommand {

  private final String sql;
  private final SqlNode node;
  private TableReference table;
  private ExpressionList columnItems;
  private Expression criteria;

  public SqlCommand(String sql, SqlNode node) {
    this.sql = sql;
    this.node = node;
  }

  public SqlCommand(TableReference table, ExpressionList columnItems, Expression criteria) {
    // Commands built from parts carry no SQL text and no node.
    this(null, null);
    this.table = table;
    this.columnItems = columnItems;
    this.criteria = criteria;
  }

  public TableReference getTable() {
    return table;
  }

  public String getTableName() {
    // Null when the command has no table, as with text-only commands.
    return table == null ? null : table.getName();
  }

  /** The SET items of an UPDATE or the columns with their VALUES of an INSERT. */
  public ExpressionList getColumnItems() {
    return columnItems;
  }

  /** The WHERE condition. */
  public Expression getCriteria() {
    return criteria;
  }

  public String getSql() {
    return sql;
  }

  public SqlNode getNode() {
    return node;
  }

  /** A parsed call, or text that starts with CALL (also inside a JDBC {CALL ...} escape). */
  public boolean isCallable() {
    // Any parsed node counts as a call; StatementFactory builds nodes only for CALL and EXEC.
    if (node != null)
      return true;
    String text = sql == null ? "" : sql.trim();
    // Drops the opening brace of a JDBC escape, so "{ call p}" matches as well as "CALL p".
    if (text.startsWith("{"))
      text = text.substring(1).trim();
    // The character after CALL must not continue a word. "CALL p" and "CALL(" match, but "CALLER"
    // does not, and neither does a bare "CALL", since the length must be over 4.
    return text.length() > 4 && PlatformRegistry.startsWith(text, "CALL", true) && !Character.isJavaIdentifierPart(text.charAt(4));
  }
}
