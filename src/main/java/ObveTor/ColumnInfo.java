package ObveTor;

import java.util.List;

/**
 * One column of a table or a result: where it lives, its java.sql.Types type and sizes, its flags
 * and its attributes (a list of name, value, name, value, ...).
 */
public class ColumnInfo {

  private final int ordinal;
  private final String catalog;
  private final String schema;
  private final String table;
  private final String tableAlias;
  private final String name;
  private final String label;
  private final int dataType;
  private final int length;
  private final int displayLength;
  private final int scale;
  private final boolean autoIncrement;
  private final boolean hidden;
  private final boolean required;
  private final boolean primaryKey;
  private final boolean readOnly;
  private final String description;
  /**
   * A flat list that alternates name and value: names sit at even positions and values at odd
   * ones.
   */
  private final List<String> attributes;

  /**
   * subType, isMetadataColumn, unique and defaultValue are accepted but not kept, and the table
   * alias and label are left null.
   */
  public ColumnInfo(int ordinal, String catalog, String schema, String table, String name, int dataType,
      int subType, int length, int displayLength, int scale, boolean autoIncrement, boolean hidden,
      boolean isMetadataColumn, boolean required, boolean unique, boolean primaryKey, boolean readOnly,
      String description, String defaultValue, List<String> attributes) {
    this(ordinal, catalog, schema, table, null, name, null, dataType, length, displayLength, scale, autoIncrement,
        hidden, required, primaryKey, readOnly, description, attributes);
  }

  /** A column of a result, read under a table alias and a label. */
  protected ColumnInfo(int ordinal, String catalog, String schema, String table, String tableAlias, String name,
      String label, int dataType, int length, int displayLength, int scale, boolean autoIncrement, boolean hidden,
      boolean required, boolean primaryKey, boolean readOnly, String description, List<String> attributes) {
    this.ordinal = ordinal;
    this.catalog = catalog;
    this.schema = schema;
    this.table = table;
    this.tableAlias = tableAlias;
    this.name = name;
    this.label = label;
    this.dataType = dataType;
    this.length = length;
    this.displayLength = displayLength;
    this.scale = scale;
    this.autoIncrement = autoIncrement;
    this.hidden = hidden;
    this.required = required;
    this.primaryKey = primaryKey;
    this.readOnly = readOnly;
    this.description = description;
    this.attributes = attributes;
  }

  /** A text column known by a name and the label (alias) it is shown under. */
  public ColumnInfo(String name, String label) {
    // The column is a VARCHAR of length and display length 2000.
    this(0, null, null, null, null, name, label, java.sql.Types.VARCHAR, 2000, 2000, 0, false, false, false, false,
        false, null, null);
  }

  /** The column at another position. */
  public ColumnInfo(int ordinal, ColumnInfo column) {
    // The column keeps its own table and alias.
    this(ordinal, column.table, column.tableAlias, column);
  }

  /** The column at another position, in the given table under the given alias. */
  public ColumnInfo(int ordinal, String table, String tableAlias, ColumnInfo column) {
    this(ordinal, column.catalog, column.schema, table, tableAlias, column.name, column.label, column.dataType,
        column.length, column.displayLength, column.scale, column.autoIncrement, column.hidden, column.required,
        column.primaryKey, column.readOnly, column.description, column.attributes);
  }

  /** A column known only by name, type and length, with no table. */
  public ColumnInfo(String name, int dataType, int length) {
    // The length also serves as the display length.
    this(0, null, null, null, name, dataType, 0, length, length, 0, false, false, false, false, false, false, false, null, null, null);
  }

  public int getOrdinal() { return ordinal; }
  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getTable() { return table; }
  public String getName() { return name; }
  /**
   * Like getName, this gives the name and ignores the label.
   */
  public String getColumnName() { return name; }
  public String getTableAlias() { return tableAlias; }
  /**
   * Falls back to the name when the label is null or empty.
   */
  public String getColumnLabel() { return PlatformRegistry.isNullOrEmpty(label) ? name : label; }
  public int getDataType() { return dataType; }
  public int getLength() { return length; }
  public int getDisplayLength() { return displayLength; }
  public int getScale() { return scale; }
  public boolean isAutoIncrement() { return autoIncrement; }
  public boolean isHidden() { return hidden; }
  public boolean isRequired() { return required; }
  public boolean isPrimaryKey() { return primaryKey; }
  public boolean isReadOnly() { return readOnly; }
  public String getDescription() { return description; }

  /** The collation of a character column, from its Collation attribute. */
  public String getCollation() {
    return getAttribute("Collation");
  }

  /** The value that follows the name in the attribute list, or null. */
  public String getAttribute(String attributeName) {
    // The first matching name wins. A trailing name with no value after it is never matched, and a
    // null list gives null.
    for (int i = 0; attributes != null && i + 1 < attributes.size(); i += 2) {
      if (PlatformRegistry.isSameName(attributes.get(i), attributeName))
        return attributes.get(i + 1);
    }
    return null;
  }
}
