package ObveTor;

/**
 * A column of a table in a command, with the value a SET or VALUES list gives it.
 */
public class ColumnItem extends SelectItem {

  private final TableReference table;
  private final Expression value;

  public ColumnItem(String name, TableReference table, Expression value) {
    // The column name is passed to SelectItem with null as its second value.
    super(name, null);
    this.table = table;
    this.value = value;
  }

  /** The table the column was qualified with, or null. */
  public TableReference getTable() {
    return table;
  }

  public Expression getValue() {
    return value;
  }
}
