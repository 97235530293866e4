package ObveTor;

/**
 * A join of a source with the source on its right.
 */
public class Join {

  /**
   * Only the right side is held; the left is the source the join belongs to.
   */
  private final TableReference right;

  public Join(TableReference right) {
    this.right = right;
  }

  public TableReference getRight() {
    return right;
  }
}
