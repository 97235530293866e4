/*
 * Declares the metadata lookups; each getter takes catalog and schema qualifiers plus a name or
 * pattern and returns an array of info rows, and each may throw, so callers must handle failure
 * per lookup.
 */
package ObveTor;

/**
 * Where the metadata comes from: catalogs, schemas, tables, columns, keys, indexes, procedures
 * and functions.
 */
public interface MetadataSource {
  /**
   * Reports the table types this source lists, apart from the lookups, so a caller can choose the
   * types array it passes to getTables2.
   */
  MetadataCapabilities capabilities();
  CatalogEntry[] getCatalogs() throws Exception;
  CatalogInfo[] getSchemas2(String catalog) throws Exception;
  TableInfo[] getTables2(String catalog, String schema, String table, String[] types) throws Exception;
  ColumnInfo[] getColumns2(String catalog, String schema, String tableName, String pattern) throws Exception;
  IndexInfo[] getIndexInfo2(String catalog, String schema, String table) throws Exception;
  PrimaryKeyInfo[] getPrimaryKeys2(String catalog, String schema, String table) throws Exception;
  ForeignKeyInfo[] getForeignKeys(String catalog, String schema, String table, int kinds) throws Exception;
  ProcedureInfo[] getProcedures2(String catalog, String schema, String procedureNamePattern) throws Exception;
  ProcedureColumnInfo[] getProcedureColumns2(String catalog, String schema, String procedureName) throws Exception;
  ProcedureInfo[] getFunctions2(String catalog, String schema, String functionNamePattern) throws Exception;
  ProcedureColumnInfo[] getFunctionColumns2(String catalog, String schema, String functionName) throws Exception;
}
