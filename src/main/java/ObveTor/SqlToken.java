package ObveTor;

/**
 * One token of SQL text: a word, a quoted name, a string, a number, a parameter or a symbol.
 */
public class SqlToken {

  /**
   * END marks the end of the text and always has empty text.
   */
  public enum Kind { WORD, QUOTED_NAME, STRING, NUMBER, PARAMETER, SYMBOL, END }

  private final Kind kind;
  private final String text;

  public SqlToken(Kind kind, String text) {
    this.kind = kind;
    this.text = text;
  }

  public Kind getKind() { return kind; }

  /** The text, without the quotes of a quoted name or a string, or the @ of a parameter. */
  public String getText() { return text; }

  /** A word or symbol with this text, in any case. */
  public boolean matches(String value) {
    // Quoted names, strings and numbers never match, so a quoted "CALL" is not taken as a keyword.
    return (kind == Kind.WORD || kind == Kind.SYMBOL) && text.equalsIgnoreCase(value);
  }
}
