package ObveTor;

/**
 * A separate plan for an update statement; the Teradata runner makes none.
 */
public interface StatementPlan {
}
