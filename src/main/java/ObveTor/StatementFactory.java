/*
 * The first token picks a parser, and a node that parses is wrapped, with the original text, in a
 * DefaultStatement; null tells the caller to send the text unparsed.
 */
package ObveTor;

/**
 * Parses the calls it knows into nodes: CALL name(?, ...) and EXEC name column = value, ...
 * Any other text gives null, and the statement is sent as written.
 */
public final class StatementFactory {

  private StatementFactory() {
  }

  public static QueryStatement create(ConnectionInfo info, QueryText queryText) throws Exception {
    SqlTokenizer tokenizer = new SqlTokenizer(queryText.getText());
    SqlNode node = null;
    if (tokenizer.peek().matches("CALL")) {
      tokenizer.next();
      node = parsePlainCall(tokenizer);
    } else if (tokenizer.peek().matches("EXEC") || tokenizer.peek().matches("EXECUTE")) {
      tokenizer.next();
      node = parseParameterizedCall(tokenizer);
    }
    if (node == null)
      return null;
    return new DefaultStatement(new CommandRequest(new SqlCommand(queryText.getText(), node)));
  }

  private static SqlNode parsePlainCall(SqlTokenizer tokenizer) throws Exception {
    RoutineName routine = CallParser.parse(tokenizer);
    ParameterList parameters = new ParameterList();
    // The token after the name is consumed even when it is not (, so CALL p ends here with no
    // parameters and reaches isEnd.
    if (tokenizer.next().matches("(")) {
      while (tokenizer.peek().matches("?")) {
        tokenizer.next();
        // Placeholders are named by position: the first is 1, the second 2.
        parameters.add(new ParameterNode(String.valueOf(parameters.size() + 1), null));
        if (!tokenizer.peek().matches(","))
          break;
        tokenizer.next();
      }
      // Anything other than ? inside the parentheses, as in CALL p(1), gives null.
      if (!tokenizer.next().matches(")"))
        return null;
    }
    return isEnd(tokenizer) ? new PlainCallNode(routine, parameters) : null;
  }

  private static SqlNode parseParameterizedCall(SqlTokenizer tokenizer) throws Exception {
    RoutineName routine = CallParser.parse(tokenizer);
    ParameterList parameters = new ParameterList();
    while (!isEnd(tokenizer)) {
      SqlToken name = tokenizer.next();
      if (!tokenizer.next().matches("="))
        throw MessageFormatter.createException("Parse", "Expected name = value after {0}.", new Object[]{name.getText()});
      SqlToken value = tokenizer.next();
      TypedValue typed;
      // A parameter becomes a reference, a number a BigDecimal, NULL a null value, and any other
      // token, string or word, its text.
      if (value.getKind() == SqlToken.Kind.PARAMETER)
        typed = TypedValue.reference(value.getText());
      else if (value.getKind() == SqlToken.Kind.NUMBER)
        typed = new TypedValue(new java.math.BigDecimal(value.getText()));
      else if (value.matches("NULL"))
        typed = new TypedValue(null);
      else
        typed = new TypedValue(value.getText());
      parameters.add(new ParameterNode(name.getText(), typed));
      // The comma is optional, so x = 1 y = 2 also parses as two pairs.
      if (tokenizer.peek().matches(","))
        tokenizer.next();
    }
    return new ParameterizedCallNode(routine, parameters);
  }

  private static boolean isEnd(SqlTokenizer tokenizer) throws Exception {
    // One trailing semicolon is skipped; any token after it still counts as not at the end.
    if (tokenizer.peek().matches(";"))
      tokenizer.next();
    return tokenizer.peek().getKind() == SqlToken.Kind.END;
  }
}
