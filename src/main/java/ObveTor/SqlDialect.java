package ObveTor;

/**
 * How SQL is written for the database: identifiers quoted, and parsed calls rendered as JDBC
 * {CALL ...} escapes.
 */
public class SqlDialect {

  private final String openQuote;
  private final String closeQuote;

  public SqlDialect(String openQuote, String closeQuote) {
    this.openQuote = openQuote;
    this.closeQuote = closeQuote;
  }

  public static SqlDialect fromConfig(ConnectionConfig config) {
    return new SqlDialect(config.getOpenQuote(), config.getCloseQuote());
  }

  public static SqlDialect defaultDialect() {
    return fromConfig(DefaultConfig.getConfiguration());
  }

  /** Quotes a name, doubling a closing quote inside it. */
  public String quote(String identifier) {
    // Doubles the closing quote inside a name. With [ and ] as quotes, a]b gives [a]]b].
    return openQuote + identifier.replace(closeQuote, closeQuote + closeQuote) + closeQuote;
  }

  /** catalog.schema.name with each part that is set quoted. */
  public String quoteRoutine(RoutineName routine) {
    StringBuilder sql = new StringBuilder();
    for (String part : new String[]{routine.getCatalog(), routine.getSchema(), routine.getName()}) {
      // Null or empty parts are skipped, so a name with no catalog has no leading dot.
      if (PlatformRegistry.isNullOrEmpty(part))
        continue;
      if (sql.length() > 0)
        sql.append('.');
      sql.append(quote(part));
    }
    return sql.toString();
  }

  /** {CALL name(?,...)} with a placeholder for each argument of the call. */
  public String toSql(SqlNode node) {
    // Always writes the JDBC call escape, so an EXEC p a = 1 also becomes {CALL p(?)} with p
    // quoted.
    StringBuilder sql = new StringBuilder("{CALL ").append(quoteRoutine(node.getRoutineName()));
    // Null parameters count as none, and with none the parentheses are left out, giving {CALL p}.
    int count = node.getParameters() == null ? 0 : node.getParameters().size();
    if (count > 0) {
      sql.append('(');
      // For example, three parameters give (?,?,?).
      for (int i = 0; i < count; i++)
        sql.append(i == 0 ? "?" : ",?");
      sql.append(')');
    }
    return sql.append('}').toString();
  }
}
