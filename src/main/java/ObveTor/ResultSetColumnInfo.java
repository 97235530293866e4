package ObveTor;

import java.util.List;

/**
 * A column of a result, which also knows the table alias and the column label it was read under.
 */
public class ResultSetColumnInfo extends ColumnInfo {

  private final String tableAlias;
  private final String columnLabel;

  public ResultSetColumnInfo(int ordinal, String catalog, String schema, String table, String tableAlias,
      String name, String columnLabel, int dataType, int subType, int length, int displayLength, int scale,
      boolean autoIncrement, boolean hidden, boolean isMetadataColumn, boolean required, boolean readOnly,
      boolean unique, boolean primaryKey, String description, String defaultValue, List<String> attributes) {
    super(ordinal, catalog, schema, table, name, dataType, subType, length, displayLength, scale, autoIncrement,
        hidden, isMetadataColumn, required, unique, primaryKey, readOnly, description, defaultValue, attributes);
    this.tableAlias = tableAlias;
    this.columnLabel = columnLabel;
  }

  public String getTableAlias() {
    return tableAlias;
  }

  @Override
  public String getColumnLabel() {
    return columnLabel;
  }
}
