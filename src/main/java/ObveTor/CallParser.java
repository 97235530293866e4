/*
 * Reads a dotted routine name token by token and builds a RoutineName from it. The last part is
 * the name, the part before it the schema, and a third part from the end the catalog.
 */
package ObveTor;

/**
 * Reads a routine name, name, schema.name or catalog.schema.name, from a tokenizer.
 */
public final class CallParser {

  private CallParser() {
  }

  public static RoutineName parse(SqlTokenizer tokenizer) throws Exception {
    java.util.List<String> parts = new java.util.ArrayList<String>();
    while (true) {
      SqlToken token = tokenizer.next();
      if (token.getKind() != SqlToken.Kind.WORD && token.getKind() != SqlToken.Kind.QUOTED_NAME)
        throw MessageFormatter.createException("Parse", "A routine name was expected, not '{0}'.", new Object[]{token.getText()});
      parts.add(token.getText());
      // Only a following dot continues the name; any other token is left unread for the caller.
      if (!tokenizer.peek().matches("."))
        break;
      tokenizer.next();
    }
    // The count is checked after reading, so a.b.c.d fails with all four parts in the message.
    if (parts.size() > 3)
      throw MessageFormatter.createException("Parse", "The routine name {0} has too many parts.", new Object[]{String.join(".", parts)});
    // For s.proc the name is proc, the schema s and the catalog null.
    String name = parts.get(parts.size() - 1);
    String schema = parts.size() > 1 ? parts.get(parts.size() - 2) : null;
    String catalog = parts.size() > 2 ? parts.get(0) : null;
    return RoutineName.of(catalog, schema, name).build();
  }
}
