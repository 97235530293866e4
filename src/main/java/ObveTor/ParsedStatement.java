package ObveTor;

/**
 * A statement as the parser left it: its type and its command, if any.
 */
public class ParsedStatement {

  private final StatementType type;
  private final SqlCommand command;

  public ParsedStatement(StatementType type, SqlCommand command) {
    this.type = type;
    this.command = command;
  }

  public StatementType getType() {
    return type;
  }

  public SqlCommand getCommand() {
    return command;
  }

  /**
   * Only the type decides, so a SELECT with no command still counts.
   */
  public boolean isSelect() {
    return type == StatementType.SELECT;
  }

  /**
   * Empty means there is no command, whatever the type.
   */
  public boolean isEmpty() {
    return command == null;
  }
}
