package ObveTor;

/**
 * A command the caller of the library can run in a context.
 */
public interface ExecutableCommand {
  /**
   * Runs the command in the context with the parameters and flags the caller gives.
   */
  QueryResult execute(ExecutionContext context, QueryParameters parameters, int flags) throws Exception;
}
