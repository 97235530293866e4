package ObveTor;

/**
 * A statement that sends the query text as it is written.
 */
public class DefaultStatement implements QueryStatement {

  private final CommandRequest request;

  /**
   * The connection info is not used; the query text is sent as written, with no parsing.
   */
  public DefaultStatement(ConnectionInfo info, QueryText queryText) {
    this(new CommandRequest(new SqlCommand(queryText.getText(), null)));
  }

  DefaultStatement(CommandRequest request) {
    this.request = request;
  }

  @Override
  public CommandRequest getRequest() {
    return request;
  }
}
