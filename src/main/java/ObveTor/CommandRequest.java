package ObveTor;

/**
 * A request to run one command.
 */
public class CommandRequest {

  private final SqlCommand command;

  public CommandRequest(SqlCommand command) {
    this.command = command;
  }

  public SqlCommand getCommand() {
    return command;
  }
}
