package ObveTor;

import java.sql.Types;

/**
 * A result of a number of made-up rows under the given columns: text columns give NAME_row,
 * numbers the row number, dates a day a row from 2000-01-01, booleans alternate.
 */
public class EmulatedResultSet implements QueryResult {

  private final ColumnInfo[] columns;
  private final int rowCount;
  private int row = -1;

  public EmulatedResultSet(ColumnInfo[] columns, int rowCount) {
    this.columns = columns;
    this.rowCount = rowCount;
  }

  @Override
  public boolean next() {
    // The row number stops at rowCount, so calls after the end keep returning false.
    if (row < rowCount)
      row++;
    return row < rowCount;
  }

  @Override
  public void close() {
    // Closing moves past the last row, so next returns false from then on.
    row = rowCount;
  }

  @Override
  public ColumnInfo[] getColumns() {
    return columns;
  }

  public int getRowCount() {
    return rowCount;
  }

  /** The value of a column (from 0) in the current row. */
  public Object getObject(int column) {
    // Before the first next the row is -1, so text gives NAME_0 and numbers give 0.
    return getValue(row, columns[column].getColumnName(), columns[column].getDataType(), columns[column].getDataType());
  }

  protected Object getValue(int rowIndex, String name, int sqlType, int rsType) {
    if (sqlType == Types.BOOLEAN || sqlType == Types.BIT)
      return rowIndex % 2 == 0;
    switch (SqlHelper.toDataType(sqlType)) {
      case STRING:
        return name + "_" + (rowIndex + 1);
      case NUMBER:
        return rowIndex + 1;
      case DATETIME:
        // Row 0 is 2000-01-01 and row 9 is 2000-01-10.
        CalendarDate date = new CalendarDate(2000, 1, 1);
        date.addDays(rowIndex);
        return date;
      default:
        return null;
    }
  }
}
