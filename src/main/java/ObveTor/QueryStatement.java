package ObveTor;

/**
 * A statement ready to run: the request it carries.
 */
public interface QueryStatement {
  /**
   * The request to send; StatementFactory builds one around a parsed call.
   */
  CommandRequest getRequest();
}
