/*
 * Reads tokens lazily from a position in the text, with one token of lookahead: peek reads and
 * caches the next token, next returns it and clears the cache.
 */
package ObveTor;

/**
 * Splits SQL text into tokens, one at a time.
 */
public class SqlTokenizer {

  private final String sql;
  private int position;
  private SqlToken peeked;

  public SqlTokenizer(String sql) {
    this.sql = sql;
  }

  public SqlToken peek() throws Exception {
    if (peeked == null)
      peeked = read();
    return peeked;
  }

  public SqlToken next() throws Exception {
    SqlToken token = peek();
    peeked = null;
    return token;
  }

  private SqlToken read() throws Exception {
    while (position < sql.length() && Character.isWhitespace(sql.charAt(position)))
      position++;
    if (position >= sql.length())
      return new SqlToken(SqlToken.Kind.END, "");
    char c = sql.charAt(position);
    int start = position;
    if (c == '"' || c == '\'') {
      StringBuilder text = new StringBuilder();
      position++;
      while (true) {
        if (position >= sql.length())
          throw MessageFormatter.createException("Parse", "Unclosed quote in: {0}", new Object[]{sql});
        char ch = sql.charAt(position++);
        if (ch == c) {
          // A doubled quote stands for one quote, so 'it''s' gives the string it's.
          if (position < sql.length() && sql.charAt(position) == c) {
            position++;
          } else {
            break;
          }
        }
        text.append(ch);
      }
      return new SqlToken(c == '"' ? SqlToken.Kind.QUOTED_NAME : SqlToken.Kind.STRING, text.toString());
    }
    // A leading @ or : marks a parameter and is dropped from its text, so :id and @id both give
    // id; names may also hold $ and #.
    if (c == '@' || c == ':' || Character.isLetter(c) || c == '_') {
      position++;
      while (position < sql.length() && (Character.isLetterOrDigit(sql.charAt(position)) || sql.charAt(position) == '_' || sql.charAt(position) == '$' || sql.charAt(position) == '#'))
        position++;
      if (c == '@' || c == ':')
        return new SqlToken(SqlToken.Kind.PARAMETER, sql.substring(start + 1, position));
      return new SqlToken(SqlToken.Kind.WORD, sql.substring(start, position));
    }
    // A minus starts a number only when a digit follows at once: -5 is one token, - 5 is two; dots
    // are taken freely, so 1.2.3 is one NUMBER.
    if (Character.isDigit(c) || (c == '-' && position + 1 < sql.length() && Character.isDigit(sql.charAt(position + 1)))) {
      position++;
      while (position < sql.length() && (Character.isDigit(sql.charAt(position)) || sql.charAt(position) == '.'))
        position++;
      return new SqlToken(SqlToken.Kind.NUMBER, sql.substring(start, position));
    }
    // Anything else is a one-character symbol, so <= comes as two tokens.
    position++;
    return new SqlToken(SqlToken.Kind.SYMBOL, String.valueOf(c));
  }
}
