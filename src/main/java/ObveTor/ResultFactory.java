/*
 * Builds an in-memory result: withRows and empty set the columns and rows held in the factory, and
 * build hands them to a private cursor over one-based row numbers and zero-based column indexes.
 * build copies the row list, so later changes to the factory do not reach a result already built.
 */
package ObveTor;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Builds a result held in memory: columns and rows of values, or no rows at all.
 */
public class ResultFactory {

  private ColumnInfo[] columns = new ColumnInfo[0];
  private final List<Vector> rows = new ArrayList<Vector>();

  public ResultFactory(FunctionDef definition, Object options) {
  }

  /** One row of values under the columns. */
  public ResultFactory withRows(ColumnInfo[] columns, Vector row) {
    // Each call replaces the columns, so the columns of the last call apply to all rows.
    this.columns = columns;
    rows.add(row);
    return this;
  }

  /** No columns and no rows. */
  public ResultFactory empty(int columnCount) {
    columns = new ColumnInfo[columnCount];
    rows.clear();
    return this;
  }

  public Result build() {
    return new Rows(columns, new ArrayList<Vector>(rows));
  }

  private static class Rows implements RowCursor, ResultRows {
    private final ColumnInfo[] columns;
    private final List<Vector> rows;
    private int current = -1;
    private boolean lastNull;

    Rows(ColumnInfo[] columns, List<Vector> rows) {
      this.columns = columns;
      this.rows = rows;
    }

    public boolean next() { return absolute(current + 2); }
    public boolean previous() { return absolute(current); }

    public boolean absolute(int row) {
      // current is zero-based and clamped to -1 through size; with 3 rows absolute(5) sets 3 and
      // returns false, absolute(1) sets 0 and returns true.
      current = Math.max(-1, Math.min(row - 1, rows.size()));
      return current >= 0 && current < rows.size();
    }

    public void close() { current = rows.size(); }
    public Object getObject(int index) { return getValue(index, -99); }

    public Object getValue(int columnIndex, int type) {
      Object value = rows.get(current).get(columnIndex);
      lastNull = value == null;
      return value;
    }

    public boolean wasNull() { return lastNull; }
    public ColumnInfo[] getColumns() { return columns; }
    public int getColumnCount() { return columns.length; }
    public int getRowCount() { return rows.size(); }
    public void setOptions(ResultOptions options) { }
  }
}
