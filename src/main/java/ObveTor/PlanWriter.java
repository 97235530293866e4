package ObveTor;

/**
 * Writes the plan of a query as text.
 */
public interface PlanWriter {
  /**
   * Gives the whole plan as a single string.
   */
  String write(QueryCommand command);
}
