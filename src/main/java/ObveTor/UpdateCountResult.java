package ObveTor;

/**
 * The result of a statement that updates rows: how many.
 */
public class UpdateCountResult implements Result {

  /**
   * The count is stored exactly as given; no range is checked.
   */
  private final int updateCount;

  public UpdateCountResult(int updateCount) {
    this.updateCount = updateCount;
  }

  public int getUpdateCount() {
    return updateCount;
  }
}
