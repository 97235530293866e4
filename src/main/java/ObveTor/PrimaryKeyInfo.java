/*
 * Holds one column of a primary key as an immutable row; a key over two columns yields two objects
 * sharing keyName, told apart by sequence and columnName.
 */
package ObveTor;

/**
 * One column of a table's primary key.
 */
public class PrimaryKeyInfo {

  private final short sequence;
  private final String keyName;
  private final String catalog;
  private final String schema;
  private final String table;
  private final String columnName;

  /**
   * Arguments run sequence first, then the key name, then the catalog, schema, table and column
   * that locate it.
   */
  public PrimaryKeyInfo(short sequence, String keyName, String catalog, String schema, String table,
      String columnName, Object extra) {
    this.sequence = sequence;
    this.keyName = keyName;
    this.catalog = catalog;
    this.schema = schema;
    this.table = table;
    this.columnName = columnName;
  }

  public short getSequence() { return sequence; }
  public String getKeyName() { return keyName; }
  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getTable() { return table; }
  public String getColumnName() { return columnName; }
}
