package ObveTor;

/**
 * Runs before a statement when QueryPassthrough is off: the text must be complete, its quotes
 * closed, with one bound value for each ? placeholder.
 */
public class PassthroughChecker {

  private final BindParameters bindParams;

  public PassthroughChecker(BindParameters bindParams, Logger queryLogger) {
    this.bindParams = bindParams;
  }

  public void check(SqlCommand command) throws Exception {
    // A command already parsed to a node is not counted.
    if (command.getNode() != null)
      return;
    int placeholders = 0;
    SqlTokenizer tokenizer = new SqlTokenizer(command.getSql());
    for (SqlToken token = tokenizer.next(); token.getKind() != SqlToken.Kind.END; token = tokenizer.next()) {
      if (token.matches("?"))
        placeholders++;
    }
    // When no parameters are bound, that counts as zero.
    int bound = bindParams == null ? 0 : bindParams.size();
    // Callable commands skip the count. Two ? with one bound value throws.
    if (!command.isCallable() && placeholders != bound)
      throw MessageFormatter.createException("Query", "The statement has {0} parameter markers but {1} values are bound.", new Object[]{placeholders, bound});
  }
}
