package ObveTor;

/**
 * One SQL command: its text and, when it was parsed, its node.
 */
public class SqlCommand {

  private final String sql;
  private final SqlNode node;

  public SqlCommand(String sql, SqlNode node) {
    this.sql = sql;
    this.node = node;
  }

  public String getSql() {
    return sql;
  }

  public SqlNode getNode() {
    return node;
  }

  /** A parsed call, or text that starts with CALL (also inside a JDBC {CALL ...} escape). */
  public boolean isCallable() {
    if (node != null)
      return true;
    String text = sql == null ? "" : sql.trim();
    if (text.startsWith("{"))
      text = text.substring(1).trim();
    return text.length() > 4 && PlatformRegistry.startsWith(text, "CALL", true) && !Character.isJavaIdentifierPart(text.charAt(4));
  }
}
