package ObveTor;

/**
 * Groups parse, execution, fetch and planning counters for one query.
 */
public class QueryStatistics implements Cloneable {

  /**
   * The parse stats.
   */
  private Counter parseStats = new Counter();

  /**
   * The exec stats.
   */
  private Counter execStats = new Counter();

  /**
   * The fetch stats.
   */
  private Counter fetchStats = new Counter();

  /**
   * The planning stats.
   */
  private Counter planStats = new Counter();

  /**
   * Resets all counter stats.
   */
  public void resetStats() {
    parseStats.clear();
    execStats.clear();
    fetchStats.clear();
    planStats.clear();
  }

  /**
   * Returns a cloned copy of the query stats.
   *
   * @return The clone.
   * @throws CloneNotSupportedException
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow clone: the copy shares the same Counter instances with the original.
    return super.clone();
  }

}
