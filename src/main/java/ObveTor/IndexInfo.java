/*
 * Holds one column of one index as an immutable row; an index over several columns gives several
 * objects sharing catalog, schema, table and indexName, ordered by position.
 */
package ObveTor;

/**
 * One column of an index on a table.
 */
public class IndexInfo {

  private final String catalog;
  private final String schema;
  private final String table;
  private final String indexName;
  private final String columnName;
  private final boolean unique;
  private final boolean primaryKey;
  /**
   * indexType and sortOrder are kept as given, an int code and text, with no checks.
   */
  private final int indexType;
  private final String sortOrder;
  private final int position;

  /**
   * Arguments go in field order, so swapping two String arguments such as table and indexName
   * compiles but mislabels the row.
   */
  public IndexInfo(String catalog, String schema, String table, String indexName, String columnName,
      boolean unique, boolean primaryKey, int indexType, String sortOrder, int position, Object extra) {
    this.catalog = catalog;
    this.schema = schema;
    this.table = table;
    this.indexName = indexName;
    this.columnName = columnName;
    this.unique = unique;
    this.primaryKey = primaryKey;
    this.indexType = indexType;
    this.sortOrder = sortOrder;
    this.position = position;
  }

  public String getCatalog() { return catalog; }
  public String getSchema() { return schema; }
  public String getTable() { return table; }
  public String getIndexName() { return indexName; }
  public String getColumnName() { return columnName; }
  public boolean isUnique() { return unique; }
  public boolean isPrimaryKey() { return primaryKey; }
  public int getIndexType() { return indexType; }
  public String getSortOrder() { return sortOrder; }
  public int getPosition() { return position; }
}
