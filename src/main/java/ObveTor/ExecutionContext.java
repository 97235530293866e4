/*
 * Bundles what one command runs with: the session and connection stay fixed, while the command can
 * be replaced.
 */
package ObveTor;

/**
 * What a command runs in: the session, the command and the connection.
 */
public class ExecutionContext {

  private final Session session;
  private QueryCommand command;
  private final DataConnection connection;

  public ExecutionContext(Session session, QueryCommand command, DataConnection connection) {
    this.session = session;
    this.command = command;
    this.connection = connection;
  }

  public Session getSession() {
    return session;
  }

  public QueryCommand getCommand() {
    return command;
  }

  /**
   * ExplainSupport.getPlan reads the command only when writing the plan, so a command set here
   * after begin is the one explained.
   */
  public void setCommand(QueryCommand command) {
    this.command = command;
  }

  public DataConnection getConnection() {
    return connection;
  }
}
