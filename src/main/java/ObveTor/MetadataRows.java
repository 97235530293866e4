/*
 * Turns JDBC metadata results into arrays of the program's info objects. Each reader walks its
 * ResultSet to the end with next(), reading columns by their standard DatabaseMetaData names, so
 * the caller must pass a set positioned before its first row; the set is left exhausted and is not
 * closed. In most readers catalog and schema values flagged by PlatformRegistry.isNullOrEmpty are
 * replaced by the supplied defaults, and each row goes into a collector whose array is returned.
 * Type names go through toSqlType, which uses binaryMode, to get java.sql.Types codes;
 * getColumnsFromMetaData reads a ResultSetMetaData instead.
 */
package ObveTor;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

public class MetadataRows {
   /**
    * Reads TABLE_CATALOG and TABLE_SCHEM, the columns of a getSchemas result; only the catalog
    * gets the default, and the schema is stored as reported.
    */
   public static CatalogInfo[] getCatalogs(final ResultSet res, final String defaultCatalog) throws Exception {
      final CatalogCollector collector = new CatalogCollector();
      while (res.next()) {
         final String catalogName = res.getString("TABLE_CATALOG");
         final String schema = res.getString("TABLE_SCHEM");
         collector.add(new CatalogInfo(PlatformRegistry.isNullOrEmpty(catalogName) ? defaultCatalog : catalogName, schema, null));
      }
      return collector.toArray();
   }
   
   /**
    * Both catalog and schema fall back to the defaults, while TABLE_TYPE and REMARKS pass through
    * unchanged. Example: a row with empty TABLE_CAT and defaultCatalog main yields a TableInfo
    * whose catalog is main.
    */
   public static TableInfo[] getTables(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final TableCollector collector = new TableCollector();
      while (res.next()) {
         final String catalogName = res.getString("TABLE_CAT");
         final String schema = res.getString("TABLE_SCHEM");
         final String tableName = res.getString("TABLE_NAME");
         final String description = res.getString("REMARKS");
         final String tableType = res.getString("TABLE_TYPE");
         collector.add(new TableInfo(PlatformRegistry.isNullOrEmpty(catalogName) ? defaultCatalog : catalogName, PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema, tableName, tableType, "", description, false, null));
      }
      return collector.toArray();
   }
   
   /**
    * primaryKeys must not be null, since every row iterates it; ignoredTypes may be null, which
    * skips the VARCHAR substitution.
    */
   public static ColumnInfo[] getColumns(final ResultSet res, final List<String> primaryKeys, final String defaultCatalog, final String defaultSchema, final String[] ignoredTypes) throws Exception {
      final ColumnCollector collector = new ColumnCollector();
      while (res.next()) {
         final String catalog = res.getString("TABLE_CAT");
         final String schema = res.getString("TABLE_SCHEM");
         final String table = res.getString("TABLE_NAME");
         final String name = res.getString("COLUMN_NAME");
         final String description = res.getString("REMARKS");
         String typeName = res.getString("TYPE_NAME");
         // Type names listed in ignoredTypes are treated as VARCHAR, both for the SQL type code and
         // for the name stored in typeInfo.
         if (ignoredTypes != null && PlatformRegistry.containsValue(ignoredTypes, typeName, true)) {
            typeName = "VARCHAR";
         }
         // The code comes from the name alone via toSqlType, and the DATA_TYPE column is not read.
         // Example: TYPE_NAME int64 gives Types.BIGINT.
         final int dataType = toSqlType(typeName);
         // ORDINAL_POSITION counts from 1 in JDBC, so the stored ordinal counts from 0 and the
         // first column gets 0. getColumnsFromMetaData passes its 1-based index instead.
         final int ordinal = res.getInt("ORDINAL_POSITION") - 1;
         // Data length and display length both take COLUMN_SIZE.
         final int dataLength = res.getInt("COLUMN_SIZE");
         final int displayLength = res.getInt("COLUMN_SIZE");
         final int decimalPrecision = res.getInt("DECIMAL_DIGITS");
         // Set for any IS_NULLABLE value that PlatformRegistry.isEqual does not match to NO, so
         // YES sets it and NO clears it.
         final boolean required = !PlatformRegistry.isEqual(res.getString("IS_NULLABLE"), "NO");
         final boolean autoIncrement = false;
         final boolean hidden = false;
         final boolean isMetadataColumn = false;
         boolean inPrimaryKey = false;
         // A column counts as part of the key when its name matches any list entry. The table name
         // plays no part, so the list applies to every row of the result set.
         for (String pk : primaryKeys) {
            if (PlatformRegistry.isEqual(name, pk)) {
               inPrimaryKey = true;
               break;
            }
         }
         final boolean readOnly = false;
         // Holds the marker SystemDataType followed by the type name after any VARCHAR
         // substitution.
         final List<String> typeInfo = new ArrayList<String>();
         typeInfo.add("SystemDataType");
         typeInfo.add(typeName);
         collector.add(new ColumnInfo(ordinal, PlatformRegistry.isNullOrEmpty(catalog) ? defaultCatalog : catalog,
            PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema, table, name,
            dataType, 0, dataLength, displayLength, decimalPrecision,
            autoIncrement, hidden, isMetadataColumn, required, false,
            inPrimaryKey, readOnly, description, "", typeInfo));
      }
      return collector.toArray();
   }
   
   /**
    * Reads the columns of a getCrossReference, getImportedKeys or getExportedKeys result, one row
    * per column of each foreign key. The primary-side and foreign-side catalogs and schemas each
    * fall back to the defaults independently.
    */
   public static ForeignKeyInfo[] getCrossReference(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final ForeignKeyCollector fields = new ForeignKeyCollector();
      while (res.next()) {
         final String pkCatalog = res.getString("PKTABLE_CAT");
         final String pkSchema = res.getString("PKTABLE_SCHEM");
         final String pkTable = res.getString("PKTABLE_NAME");
         final String pkColumn = res.getString("PKCOLUMN_NAME");
         final String pkName = res.getString("PK_NAME");
         final String fkName = res.getString("FK_NAME");
         final String fkCatalog = res.getString("FKTABLE_CAT");
         final String fkSchema = res.getString("FKTABLE_SCHEM");
         final String table = res.getString("FKTABLE_NAME");
         final String name = res.getString("FKCOLUMN_NAME");
         // KEY_SEQ is kept as reported, from 1, as in getPrimaryKeys.
         final short position = res.getShort("KEY_SEQ");
         // DEFERRABILITY is stored as the raw DatabaseMetaData code.
         final int deferral = res.getInt("DEFERRABILITY");
         fields.add(new ForeignKeyInfo(position,
            PlatformRegistry.isNullOrEmpty(pkCatalog) ? defaultCatalog : pkCatalog, 
            PlatformRegistry.isNullOrEmpty(pkSchema) ? defaultSchema : pkSchema, pkTable, pkColumn,
            PlatformRegistry.isNullOrEmpty(fkCatalog) ? defaultCatalog : fkCatalog,
            PlatformRegistry.isNullOrEmpty(fkSchema) ? defaultSchema : fkSchema, table, name, pkName, fkName, deferral, null));
      }
      return fields.toArray();
   }
   
   public static ProcedureInfo[] getProcedures(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final ProcedureCollector fields = new ProcedureCollector();
      while (res.next()) {
         final String catalogName = res.getString("PROCEDURE_CAT");
         final String schema = res.getString("PROCEDURE_SCHEM");
         final String procedureName = res.getString("PROCEDURE_NAME");
         // PROCEDURE_TYPE, a numeric code in JDBC, is read here through getString.
         final String procedureType = res.getString("PROCEDURE_TYPE");
         final String description = res.getString("REMARKS");
         fields.add(new ProcedureInfo(PlatformRegistry.isNullOrEmpty(catalogName) ? defaultCatalog : catalogName, 
               PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema, procedureName, procedureType, description, null));
      }
      return fields.toArray();
   }
   
   public static ProcedureColumnInfo[] getProcedureColumns(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final ProcedureColumnCollector fields = new ProcedureColumnCollector();
      // The counter runs across the whole result set, not per procedure: two procedures of three
      // parameters each are numbered 1 to 6.
      int counter = 1;
      while (res.next()) {
         final String catalog = res.getString("PROCEDURE_CAT");
         final String schema = res.getString("PROCEDURE_SCHEM");
         final String procedure = res.getString("PROCEDURE_NAME");
         final String name = res.getString("COLUMN_NAME");
         // COLUMN_TYPE, the JDBC parameter kind code (in, out, return and so on), is kept as the
         // raw integer.
         final int direction = res.getInt("COLUMN_TYPE");
         final int dataType = res.getInt("DATA_TYPE");
         final String sqlType = res.getString("TYPE_NAME");
         final int maxLen = res.getInt("LENGTH");
         final int precision = res.getInt("PRECISION");
         final int scale = res.getInt("SCALE");
         // Fixed to false here, whereas getFunctionColumns derives it from IS_NULLABLE.
         final boolean optional = false;
         final boolean hidden = false;
         final String description = PlatformRegistry.ifNull(res.getString("REMARKS"), "");
         // The id is built from the raw values before defaults apply, so a null catalog appears as
         // the text null: catalog null, schema dbo, procedure p and column x give
         // [null][dbo][p][@x].
         final String pid = "[" + catalog + "][" + schema + "][" + procedure + "][@" + name + "]";
         fields.add(new ProcedureColumnInfo(counter++, 
            pid, PlatformRegistry.isNullOrEmpty(catalog) ? defaultCatalog : catalog, 
            PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema, procedure, name,
            direction, dataType, maxLen, precision, scale, optional, hidden, sqlType, description, null));
      }
      return fields.toArray();
   }
   
   /**
    * Mirrors getProcedures for a getFunctions result, additionally passing SPECIFIC_NAME, which
    * JDBC uses to tell overloaded functions apart, to a different ProcedureInfo constructor.
    */
   public static ProcedureInfo[] getFunctions(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final ProcedureCollector fields = new ProcedureCollector();
      while (res.next()) {
         final String catalogName = res.getString("FUNCTION_CAT");
         final String schema = res.getString("FUNCTION_SCHEM");
         final String procedureName = res.getString("FUNCTION_NAME");
         final String procedureType = res.getString("FUNCTION_TYPE");
         final String description = res.getString("REMARKS");
         final String realname = res.getString("SPECIFIC_NAME");
         fields.add(new ProcedureInfo(PlatformRegistry.isNullOrEmpty(catalogName) ? defaultCatalog : catalogName,
            PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema,
            procedureName, realname, procedureType, false, description, null));
      }
      return fields.toArray();
   }
   
   /**
    * Uses the same numbering and id scheme as getProcedureColumns, with SPECIFIC_NAME also passed
    * after the function name.
    */
   public static ProcedureColumnInfo[] getFunctionColumns(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final ProcedureColumnCollector fields = new ProcedureColumnCollector();
      int counter = 1;
      while (res.next()) {
         final String catalog = res.getString("FUNCTION_CAT");
         final String schema = res.getString("FUNCTION_SCHEM");
         final String procedure = res.getString("FUNCTION_NAME");
         final String name = res.getString("COLUMN_NAME");
         final int direction = res.getInt("COLUMN_TYPE");
         final int dataType = res.getInt("DATA_TYPE");
         final String sqlType = res.getString("TYPE_NAME");
         final int maxLen = res.getInt("LENGTH");
         final int precision = res.getInt("PRECISION");
         final int scale = res.getInt("SCALE");
         // Set unless IS_NULLABLE matches NO through PlatformRegistry.isEqual.
         final boolean optional = !PlatformRegistry.isEqual(res.getString("IS_NULLABLE"), "NO");
         final boolean hidden = false;
         final String description = PlatformRegistry.ifNull(res.getString("REMARKS"), "");
         final String realname = res.getString("SPECIFIC_NAME");
         final String pid = "[" + catalog + "][" + schema + "][" + procedure + "][@" + name + "]";
         fields.add(new ProcedureColumnInfo(counter++,
            pid, PlatformRegistry.isNullOrEmpty(catalog) ? defaultCatalog : catalog,
            PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema, procedure, realname,
            name, direction, dataType, maxLen, precision, scale, optional, hidden,
            sqlType, description, null));
      }
      return fields.toArray();
   }
   
   /**
    * Reads a getIndexInfo result, one row per indexed column. Rows are not filtered, so statistic
    * rows a driver reports (TYPE tableIndexStatistic) are added too.
    */
   public static IndexInfo[] getIndexInfo(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final IndexCollector collector = new IndexCollector();
      while (res.next()) {
         final String catalog = res.getString("TABLE_CAT");
         final String schema = res.getString("TABLE_SCHEM");
         final String table = res.getString("TABLE_NAME");
         final String index = res.getString("INDEX_NAME");
         final String column = res.getString("COLUMN_NAME");
         final boolean primaryKey = false;
         // getBoolean returns false for SQL NULL, so a null NON_UNIQUE marks the index unique.
         final boolean unique = !res.getBoolean("NON_UNIQUE");
         final int indexType = res.getInt("TYPE");
         final String sort = res.getString("ASC_OR_DESC");
         // ORDINAL_POSITION is kept 1-based here, unlike the ordinal in getColumns.
         final int position = res.getInt("ORDINAL_POSITION");
         collector.add(new IndexInfo(PlatformRegistry.isNullOrEmpty(catalog) ? defaultCatalog : catalog,
            PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema, table, index, column,
            unique, primaryKey, indexType, sort, position, null));
      }
      return collector.toArray();
   }
   
   /**
    * Collects into a plain list rather than a collector and sizes the returned array from it; an
    * empty result set gives an empty array.
    */
   public static PrimaryKeyInfo[] getPrimaryKeys(final ResultSet res, final String defaultCatalog, final String defaultSchema) throws Exception {
      final List<PrimaryKeyInfo> fields = new ArrayList<PrimaryKeyInfo>();
      while ( res.next() ) {
         final String catalog = res.getString("TABLE_CAT");
         final String schema = res.getString("TABLE_SCHEM");
         final String table = res.getString("TABLE_NAME");
         final String name = res.getString("COLUMN_NAME");
         // As in getCrossReference, KEY_SEQ is kept as reported, with no offset.
         final short sequence = res.getShort("KEY_SEQ");
         final String primaryKeyName = res.getString("PK_NAME");
         fields.add(new PrimaryKeyInfo(sequence, primaryKeyName, PlatformRegistry.isNullOrEmpty(catalog) ? defaultCatalog : catalog,
            PlatformRegistry.isNullOrEmpty(schema) ? defaultSchema : schema, table, name, null));
      }
      return fields.toArray(new PrimaryKeyInfo[fields.size()]);
	}
   
   /**
    * Describes the columns of a query result from ResultSetMetaData, indexed from 1 as JDBC
    * requires. Catalog and schema get no defaults, and the primary-key flag stays false.
    */
   public static ColumnInfo[] getColumnsFromMetaData(final ResultSetMetaData md, final String[] ignoredTypes) throws Exception {
      final ColumnCollector collector = new ColumnCollector();
      for ( int i = 1; i <= md.getColumnCount(); ++i ) {
         final String catalog = md.getCatalogName(i);
         final String schema = md.getSchemaName(i);
         final String tableName = md.getTableName(i);
         final String columnName = md.getColumnName(i);
         final String description = "";
         String typeName = md.getColumnTypeName(i);
         if ( ignoredTypes != null && PlatformRegistry.containsValue(ignoredTypes, typeName, true) ) {
        	 typeName = "VARCHAR";
         }
         final int dataType = toSqlType(typeName);
         // Unlike getColumns, data length comes from the display size and display length from the
         // precision.
         final int dataLength = md.getColumnDisplaySize(i);
         final int displayLength = md.getPrecision(i);
         final int decimalPrecision = md.getScale(i);
         // Any value other than columnNoNulls sets this flag, which includes 2
         // (columnNullableUnknown).
         final boolean required = md.isNullable(i) != ResultSetMetaData.columnNoNulls;
         // Read-only comes from the driver here, whereas getColumns always passes false.
         final boolean readOnly = md.isReadOnly(i);
         final boolean autoIncrement = false;
         final boolean hidden = false;
         final boolean isMetadataColumn = false;
         final boolean inPrimaryKey = false;
         final List<String> typeInfo = new ArrayList<String>();
         typeInfo.add("SystemDataType");
         typeInfo.add(typeName);
         // The table name and the column name are each passed twice, and the 1-based index i
         // serves as the ordinal.
         collector.add(new ResultSetColumnInfo(i, catalog, schema, tableName, tableName,
            columnName, columnName, dataType, 0, dataLength, displayLength, decimalPrecision,
            autoIncrement, hidden, isMetadataColumn, required, readOnly, false,
            inPrimaryKey, description, null, typeInfo));
      }
      return collector.toArray();
   }
	
	/**
	 * A null name gives JAVA_OBJECT. An xs: prefix is dropped only in that exact lower case, and
	 * the remaining name is then matched without regard to case. Example: xs:Int becomes Int and
	 * maps to INTEGER, while XS:int keeps its prefix, matches nothing, gets 0 from binaryMode and
	 * ends as VARCHAR.
	 */
	private static int toSqlType(String name) {
		if (name == null) return java.sql.Types.JAVA_OBJECT;

		if (name.startsWith("xs:")) {
			name = name.substring(3);
		}

		int sqlType;
		if (name.equalsIgnoreCase("string") || name.equalsIgnoreCase("char") || name.equalsIgnoreCase("varchar")) sqlType = java.sql.Types.VARCHAR;
		else if (name.equalsIgnoreCase("int") || name.equalsIgnoreCase("integer")) sqlType = java.sql.Types.INTEGER;
		else if (name.equalsIgnoreCase("long") || name.equalsIgnoreCase("int64") || name.equalsIgnoreCase("bigint")) sqlType = java.sql.Types.BIGINT;
		else if (name.equalsIgnoreCase("short") || name.equalsIgnoreCase("int16") || name.equalsIgnoreCase("smallint")) sqlType = java.sql.Types.SMALLINT;
		else if (name.equalsIgnoreCase("byteint")) sqlType = java.sql.Types.TINYINT;
		else if (name.equalsIgnoreCase("bool") || name.equalsIgnoreCase("boolean")) sqlType = java.sql.Types.BOOLEAN;
		else if (name.equalsIgnoreCase("double") || name.equalsIgnoreCase("float") || name.equalsIgnoreCase("real")) sqlType = java.sql.Types.DOUBLE;
		else if (name.equalsIgnoreCase("decimal")) sqlType = java.sql.Types.DECIMAL;
		else if (name.equalsIgnoreCase("timestamp") || name.equalsIgnoreCase("timestamp with time zone") || name.equalsIgnoreCase("datetime")) sqlType = java.sql.Types.TIMESTAMP;
		else if (name.equalsIgnoreCase("date")) sqlType = java.sql.Types.DATE;
		else if (name.equalsIgnoreCase("time") || name.equalsIgnoreCase("time with time zone") || name.equalsIgnoreCase("timespan")) sqlType = java.sql.Types.TIME;
		else if (name.equalsIgnoreCase("binary") || name.equalsIgnoreCase("byte") || name.equalsIgnoreCase("varbyte") || name.equalsIgnoreCase("blob") || name.equalsIgnoreCase("clob")) sqlType = java.sql.Types.BINARY;
		else if (name.equalsIgnoreCase("uuid")) sqlType = 66647;
		else if (name.equalsIgnoreCase("SYSUDTLIB.ST_GEOMETRY") || name.equalsIgnoreCase("JSON")) sqlType = java.sql.Types.OTHER;
		else if (name.equalsIgnoreCase("DATA_TYPE_NOT_SPECIFIED")) sqlType = -99;
		else {
			// Example: binary-raw matches no name above and binaryMode returns 2, so it maps to
			// BINARY; a plain binary was already matched earlier.
			if (binaryMode(name) > 0) sqlType = java.sql.Types.BINARY;
			else {
				// unknown type names fall back to strings
				sqlType = java.sql.Types.VARCHAR;
			}
		}
		
		return(sqlType);
	}
	
	// Returns a nonzero mode for type names of the form "binary<sep><mode>", 0 otherwise.
	private static int binaryMode(final String name) {
   	final int len = name.length();
   	// The length check keeps substring(0, 6) in range and leaves out a bare binary, which
   	// toSqlType maps earlier. Example: binaryX has length 7, passes, and with nothing after index
   	// 6 returns 1.
   	if ( len > 6 && PlatformRegistry.isEqual("binary", name.substring(0, 6)) ) {
   		if ( len > 7 ) {
   			// Index 6 holds the separator, which may be any character, so binary:stream and
   			// binary-stream both give 3; any unrecognised suffix still returns 1.
   			final String afterDash = name.substring(7).toUpperCase();
   			if ( afterDash.equals("RAW") ) {
   				return 2;
   			}
   			if ( afterDash.equals("STREAM") ) {
   				return 3;
   			}
   			if ( afterDash.equals("BASE64") ) {
   				return 1;
   			}
   		}
   		return 1;
   	}
   	return 0;
   }
}
