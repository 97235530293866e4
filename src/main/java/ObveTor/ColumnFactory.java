package ObveTor;

/**
 * Makes result columns.
 */
public final class ColumnFactory {

  private ColumnFactory() {
  }

  /** The column at the position, in the table under its alias, named and labelled as given. */
  public static ColumnInfo create(int ordinal, String table, String tableAlias, String name, String label, ColumnInfo column) {
    // Catalog, schema, type, sizes and flags come from column; the table, alias, name and label
    // come from the arguments.
    return new ResultSetColumnInfo(ordinal, column.getCatalog(), column.getSchema(), table, tableAlias, name, label,
        column.getDataType(), 0, column.getLength(), column.getDisplayLength(), column.getScale(), column.isAutoIncrement(),
        column.isHidden(), false, column.isRequired(), column.isReadOnly(), false, column.isPrimaryKey(),
        column.getDescription(), null, null);
  }
}
