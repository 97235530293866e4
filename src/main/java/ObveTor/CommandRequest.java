package ObveTor;

/**
 * A request to run one command: its command type and the statement parsed from it.
 */
public class CommandRequest {

  private final int commandType;
  private final ParsedStatement statement;

  public CommandRequest(SqlCommand command) {
    // A bare command gets command type 0 and an unparsed statement wrapping it.
    this(0, new ParsedStatement(StatementType.UNPARSED, command));
  }

  public CommandRequest(int commandType, ParsedStatement statement) {
    this.commandType = commandType;
    this.statement = statement;
  }

  public int getCommandType() {
    return commandType;
  }

  public ParsedStatement getStatement() {
    return statement;
  }

  public SqlCommand getCommand() {
    // The statement is not checked for null here.
    return statement.getCommand();
  }
}
