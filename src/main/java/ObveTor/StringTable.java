package ObveTor;

/**
 * Represents a set of literal string data as a table.
 */
public class StringTable extends RangeSpec {

  /**
   * Each inner array is one row of string values.
   */
  private String[][] rows;

  public StringTable(String[][] rows) {
    this.rows = rows;
  }

  /**
   * Gets the values.
   */
  String[][] getRows() {
    return rows;
  }

}
