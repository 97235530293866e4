package ObveTor;

import java.util.List;

/**
 * A column of a result, which also knows the table alias and the column label it was read under.
 */
public class ResultSetColumnInfo extends ColumnInfo {

  public ResultSetColumnInfo(int ordinal, String catalog, String schema, String table, String tableAlias,
      String name, String columnLabel, int dataType, int subType, int length, int displayLength, int scale,
      boolean autoIncrement, boolean hidden, boolean isMetadataColumn, boolean required, boolean readOnly,
      boolean unique, boolean primaryKey, String description, String defaultValue, List<String> attributes) {
    // ColumnInfo takes required, then primaryKey, then readOnly, which is a different order from
    // this constructor's parameters.
    super(ordinal, catalog, schema, table, tableAlias, name, columnLabel, dataType, length, displayLength, scale,
        autoIncrement, hidden, required, primaryKey, readOnly, description, attributes);
  }
}
