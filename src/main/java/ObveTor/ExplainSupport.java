package ObveTor;

/**
 * Follows the EXPLAIN begun on this thread: the command being explained and the EXPLAIN state
 * whose writer writes its plan; and the messages each session is left.
 */
public final class ExplainSupport {

  private static final String MESSAGES_KEY = "ExplainSupportMessages";
  private static final ThreadLocal<Object[]> current = new ThreadLocal<Object[]>();

  private ExplainSupport() {
  }

  /** Starts explaining the context's command on this thread; refused without a session. */
  public static boolean begin(ExecutionContext context, ExplainMode state) {
    if (context == null || context.getSession() == null)
      return false;
    // A second begin on the same thread replaces the first.
    current.set(new Object[]{context, state});
    return true;
  }

  /** The plan of the command begun on this thread, in the state's format; null when none was begun. */
  public static QueryPlan getPlan() {
    Object[] explained = current.get();
    // Cleared before use, so each begin gives one plan and a second call gives null.
    current.remove();
    if (explained == null)
      return null;
    QueryCommand command = ((ExecutionContext) explained[0]).getCommand();
    return new QueryPlan(((ExplainMode) explained[1]).createWriter().write(command));
  }

  /** Where the session's messages are left. */
  public static WarningSink getMessages(ExecutionContext context) {
    // Made on the first call and kept in the session's attributes under MESSAGES_KEY.
    return (WarningSink) context.getSession().getAttributes().computeIfAbsent(MESSAGES_KEY, key -> new WarningSink());
  }
}
