package ObveTor;

/**
 * The value of one cell of a column.
 */
public class CellValue {

  private final Object value;

  public CellValue(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  /**
   * Only a null value counts as null; there is no other marker for an empty cell.
   */
  public boolean isNull() {
    return value == null;
  }
}
