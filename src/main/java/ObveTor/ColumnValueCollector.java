/*
 * Turns a parsed insert, update, delete or similar command into a table of column names and the
 * text of their values. collectValues resets the per-call state and picks a command type code.
 * collectFromCommand then walks the command's column items and criteria. Each column found goes
 * through collectColumnValue, which looks up the column's type through the getColumns cache,
 * converts the value to text with the connection's converters, and stores it with putValue.
 * collectColumnValue reads the statement field, so it only works after collectValues has set it.
 */
package ObveTor;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ColumnValueCollector {
	private ParsedStatement statement;
	private DriverConnection connection;
	private Hashtable values = new Hashtable();
	/**
	 * Numbers the generated names under UseMappedInput. It restarts at 1 in every collectValues
	 * call, so the first is mappedname1.
	 */
	private int mappedCount;
	private Hashtable<String, ColumnCollector> columnCache;
	/**
	 * Unlike the other fields, collectValues does not reset this setting, so it applies to every
	 * later call.
	 */
	private boolean skipEmpty = false;
/**
 * ColumnValueCollector constructor.
 * @param connection DriverConnection
 */
public ColumnValueCollector(DriverConnection connection) {
	super();
	this.connection = connection;
}
/**
 * Sets whether columns with an empty info:value attribute are skipped.
 *  
 * @param skipEmpty boolean
 */
public void setSkipEmpty(boolean skipEmpty) {
	this.skipEmpty = skipEmpty;
}
/**
 * Gets a collection of values that will be used to create the command.
 *
 * @param jcmd CommandRequest
 * @param parameters ParameterList
 */
public Hashtable collectValues(CommandRequest jcmd, ParameterList parameters)throws java.lang.Exception
{
	// Codes used below: 1 is insert or upsert, 2 update, 3 delete, 4 the GETDELETED type and 0
	// anything else. Code 0 keeps the column items from being collected.
	int commandType = 0;
	
	statement = jcmd.getStatement();
	
	mappedCount = 1;
	values = new Hashtable();
	columnCache = null;

	// A request command type of 4, or an empty statement, returns an empty table without reading
	// the statement's command.
	if ((jcmd.getCommandType()) == 4 || (statement.isEmpty())) {
		commandType = 0;
	} else {
		
		if (statement.getType() == StatementType.UNPARSED)
		{
			// ParseSql defaults to true, so an unparsed statement passes only when that flag is
			// false and SqlHelper reports support for it.
			if (!SqlHelper.supportsUnparsed(connection, jcmd) || (connection.getFlag(ConnectionOption.ParseSql, true)))
			{
				throw MessageFormatter.createException("RSB", "Invalid statement for the command type specified.", null);
			}
		}
			
		// A statement type not listed here, such as a select, keeps code 0: its column items are
		// skipped, but its criteria are still collected.
		if (statement.getType() == StatementType.UPDATE) {
			commandType = 2;
		} else if (statement.getType() == StatementType.INSERT || statement.getType() == StatementType.UPSERT) {
			commandType = 1;
		} else if (statement.getType() == StatementType.DELETE) {
			commandType = 3;
		} else if (statement.getType() == StatementType.GETDELETED) {
			commandType = 4;
		} 

		if (statement.getCommand() != null)	{
			collectFromCommand(values, statement.getCommand(), parameters, commandType);
		} 
	}

	return values;
}
/**
 * Collects from a cmd
 */
private void collectFromCommand(Hashtable values, SqlCommand command, ParameterList parameters, int commandType) throws Exception
{
	boolean hasSubquery = command instanceof SubqueryCommand && ((SubqueryCommand)command).getSubquery() != null;
	boolean hasSourceQuery = command instanceof SourceQueryCommand && ((SourceQueryCommand)command).getSourceQuery() != null;
	boolean hasSelectSource = command instanceof SelectSourceCommand && ((SelectSourceCommand)command).getSelect() != null;

	// A command fed by a subquery, a source query or a select gets no values at all, not even from
	// its criteria.
	if (hasSubquery == true || hasSourceQuery == true || hasSelectSource == true)
	{
		return;
	}
	
	if (command.getColumnItems() != null && commandType != 0) {
		ColumnCollector cc = null;
		for (int i=0; i < command.getColumnItems().size(); i++) {
			SelectItem columnItem = (SelectItem)command.getColumnItems().get(i);

			if (commandType == 2)
			{
				if (!connection.getFlag(ConnectionOption.FlexibleSchema, false))
				{
					// The target table's column collector is fetched once, on the first column
					// item, and reused for the rest.
					if (cc == null)
					{
						TableReference storageEntity = command.getTable();
						
						cc = connection.getColumnCollector(storageEntity.getCatalog(), storageEntity.getSchema(), storageEntity.getName(), false, true);
					}
					
					// For updates without FlexibleSchema, each listed column must exist and,
					// unless allowreadonlycolumnsinupdate is true, be writable. A failure throws
					// before any later item is collected.
					checkUpdatable(connection, columnItem, cc);
				}
			}
	
			if (columnItem instanceof ColumnItem) {
				// checkMapping is true here, so a column set twice keeps both values in a list
				// instead of the later one replacing the earlier.
				collectColumnValue(values, (ColumnItem)columnItem, null, parameters, true);
			}
		}
	}

	if (command.getCriteria() != null) {
		if (connection.getBooleanProperty("EnableLooseCriteriaEvaluation", false)) {
			collectFromCriteria(values, command.getCriteria(), parameters);
		} else {
			collectEqualityCriteria(values, command.getCriteria(), parameters);
		}
	}
}
/**
 * Collects values from equality comparisons joined by AND; any other logical operator clears the values.
 */
private boolean collectEqualityCriteria(Hashtable values, Expression criteria, ParameterList parameters) throws Exception
{
	if (criteria instanceof Comparison)
	{
		Comparison acItem = (Comparison)criteria;
		// Comparisons with other operators are skipped but still return true, so the walk goes on.
		// For a = 1 AND b > 2, only a is stored.
		if (acItem.getOperator() == ComparisonOperator.EQUAL)
		{
			if (acItem.getLeft() instanceof ColumnItem) {
				// checkMapping is false, so a literal equality on a column already stored replaces
				// its value. A parameter equality is skipped because the key is already there.
				collectColumnValue(values, (ColumnItem)((Comparison)criteria).getLeft(), ((Comparison)criteria).getRight(), parameters, false);
			}
		}
	}
	else if (criteria instanceof LogicalCriteria)
	{
		LogicalCriteria clItem = (LogicalCriteria)criteria;
		// Any operator other than AND empties the whole table, including values taken from the
		// column items, and the false result stops the remaining branches. So a = 1 OR b = 2
		// leaves nothing.
		if (clItem.getOperator() != LogicalOperator.And)
		{
			values.clear();
			return false;
		}
		if (!collectEqualityCriteria(values, clItem.getLeft(), parameters))
			return false;
		if (!collectEqualityCriteria(values, clItem.getRight(), parameters))
			return false;
	}
	return true;
}
/**
 * Collects values from every column comparison in the criteria.
 */
private void collectFromCriteria(Hashtable values, Expression criteria, ParameterList parameters) throws Exception
{
	// Parentheses are unwrapped, both sides of every logical operator are walked, and any
	// comparison operator counts. So a > 5 OR (b = 2) stores values for both a and b.
	if (criteria instanceof ParenthesizedCriteria)
		collectFromCriteria(values, ((ParenthesizedCriteria)criteria).getInner(), parameters);
	else if (criteria instanceof Comparison) {
		if (((Comparison)criteria).getLeft() instanceof ColumnItem) {
			collectColumnValue(values, (ColumnItem)((Comparison)criteria).getLeft(), ((Comparison)criteria).getRight(), parameters, false);
		}
	}
	else if (criteria instanceof LogicalCriteria) {
		collectFromCriteria(values, ((LogicalCriteria)criteria).getLeft(), parameters);
		collectFromCriteria(values, ((LogicalCriteria)criteria).getRight(), parameters);
	}
}
/**
 * Collects a value from a column
 */
private void collectColumnValue(Hashtable values, ColumnItem columnItem, Expression valueItem, ParameterList parameters, boolean checkMapping) throws Exception
{
	ColumnItem ci = columnItem;
	String tableName = statement.getCommand().getTableName().toLowerCase();
	String name = ci.getName(); 
	Expression vi = valueItem == null ? ci.getValue() : valueItem;
	String key = name;
	
	// With UseInternalName, the storage key becomes the column's internalcolumnname attribute,
	// looked up with any hash suffix stripped. A missing or empty attribute falls back to the
	// plain name.
	if(connection.isEnabled(ConnectionOption.UseInternalName)) {
		ColumnCollector cc = connection.getColumnCollector(null, null, tableName, false, true);
		String cn = stripHashSuffix(name);
		
	    if (cc.hasColumn(cn)) {
	    	key = cc.getColumnAttribute(cn, "internalcolumnname");  
		}
		
		if (key ==null || key.length() <= 0) {
    		key = name;
	    }
	}
		
	ValueConverter dtc = connection.getOutputConverter();
	ValueConverter ndc = connection.getInputConverter();
	ValueConverter monetaryAmtParser = connection.getNumberConverter();
	ColumnCollector cc;
	if (ci.getTable() != null)
		cc = getColumns().get(ci.getTable().getReferenceName().toLowerCase());
	else
		cc = getColumns().get(tableName);

	// When the column is not found, it defaults to VARCHAR with size 2000, so its value is passed
	// through as text unchanged.
	ColumnInfo columnInfo = new ColumnInfo(ci.getName(), Types.VARCHAR, 2000);

	if(cc != null && cc.hasColumn(ci.getName()))
	{
		columnInfo = cc.getColumn(ci.getName());
	}
	
	// With skipEmpty set, a column whose info:value attribute is null or empty is left out
	// entirely.
	if (this.skipEmpty && PlatformRegistry.isNullOrEmpty(columnInfo.getAttribute("info:value"))) {
		return;
	}

	// A parameter that is not found by name, or that has a null value, stores nothing.
	if (ExpressionUtil.isParameter(vi)) {
		TypedValue pi = (TypedValue)vi;
		BindParameter p = findParameter(parameters, pi.getName());
		if (p != null && p.getValue() != null)
		{
			// The duplicate check uses the key, internal name included, so the first value bound
			// to a column wins here.
			if (!values.containsKey(key)) {
				String value;
				if (p.getValue() instanceof String) {
					// For DECIMAL, DOUBLE, FLOAT, TIMESTAMP and DATE, string parameters are parsed
					// with the column scale and then formatted again, so the stored text takes the
					// output converter's form.
					if(Types.DECIMAL == columnInfo.getDataType() || Types.DOUBLE == columnInfo.getDataType()
					|| Types.FLOAT == columnInfo.getDataType() || Types.TIMESTAMP == columnInfo.getDataType() || Types.DATE == columnInfo.getDataType()) {
						value = dtc.format( ndc.convert(p.getValue(), columnInfo.getDataType(), columnInfo.getScale()));
					} else {
						value = (String)p.getValue();
					}
				} else {
					value = dtc.format(p.getValue());
				}
						
				if (value != null) {
					putValue(values, key, value, checkMapping);
				}
			}
		}
	} else if (vi instanceof ValueList) {
		// A value list is stored as one text entry in parentheses with items joined by commas.
		// String literals x and y give ('x','y'), and an empty list gives ().
		StringBuilder s = new StringBuilder();
		Iterator it = ((ValueList)vi).getItems().iterator();

		while (it.hasNext()) {
			Expression ii = (Expression)it.next();
			if (s.length() > 0) s.append(",");
			DataType type = DataType.UNKNOWN;
			String value = "";
			
			if (ExpressionUtil.isParameter(ii)) {
				BindParameter p = findParameter(parameters, ((TypedValue)ii).getName());
				// A parameter item counts only when it is found, its value is non-null and the key
				// is not yet stored. Otherwise the item adds an empty, unquoted entry, so two such
				// items give (,).
				if (p != null && p.getValue() != null && !values.containsKey(key)) {
					type = SqlHelper.toDataType(columnInfo.getDataType());
					
					if (p.getValue() instanceof String) {
						if(Types.DECIMAL == columnInfo.getDataType() || Types.DOUBLE == columnInfo.getDataType()
						|| Types.FLOAT == columnInfo.getDataType() || Types.TIMESTAMP == columnInfo.getDataType() || Types.DATE == columnInfo.getDataType()) {
							value = dtc.format( ndc.convert(p.getValue(), columnInfo.getDataType(), columnInfo.getScale()));
						} else {
							value = (String)p.getValue();
						}
					} else {
						value = dtc.format(p.getValue());
					}
				}
			} else {
				ExprValue pw = ii.getExprValue();
				type = pw.getType();
				String valText = pw.getString("");
				// Numeric literals are reparsed by the number converter with the column's type and
				// scale. Other literals keep their plain text.
				if (DataType.NUMBER == type)
				{
					value = dtc.format(monetaryAmtParser.convert(valText, columnInfo.getDataType(), columnInfo.getScale()));
				}
				else
				{
					value = valText;
				}
			}
			
			if(type == DataType.STRING || type == DataType.DATETIME) {
				s.append("'").append(value).append("'");
			} else {
				s.append(value);
			}
		}

		putValue(values, key, "(" + s.toString() + ")", checkMapping);
	} 
	else if (vi instanceof TypedValue) {
		
		ExprValue pwString = vi == null ? null : vi.getExprValue();
		
		if (pwString != null && pwString.getType() != DataType.NULL)
		{
			String value;
			
			if(Types.DECIMAL == columnInfo.getDataType() || Types.DOUBLE == columnInfo.getDataType()
			|| Types.FLOAT == columnInfo.getDataType()) {
				// For DECIMAL, DOUBLE and FLOAT, a numeric literal goes through the number
				// converter and any other literal through the input converter, both with the
				// column scale.
				if (pwString.getType() == DataType.NUMBER)
				{
					value = dtc.format(monetaryAmtParser.convert(pwString.getString(null), columnInfo.getDataType(), columnInfo.getScale()));	
				}
				else
				{
					value = dtc.format( ndc.convert(pwString.getString(null), columnInfo.getDataType(), columnInfo.getScale()));
				}
			} else if(Types.TIMESTAMP == columnInfo.getDataType() || Types.DATE == columnInfo.getDataType()) {
				Object fmtObj = pwString.getString(null);
				
				try
				{
					// If the input converter throws a LookupException and SupportsDateLiterals is
					// set, the raw text is formatted as is. Without that flag, the exception is
					// rethrown.
					fmtObj = ndc.convert(fmtObj, columnInfo.getDataType(), columnInfo.getScale());
				}
				catch (LookupException e)
				{
					if (!connection.getFlag(ConnectionOption.SupportsDateLiterals, false))
					{
						throw e;
					}
				}
				value = dtc.format(fmtObj);
			} else {
				value = pwString.getString(null);
			}
				
			if (value != null) {
				putValue(values, key, value, checkMapping);
			}
		} 
	}
}
/**
 * Gets the table columns
 *
 * @return Hashtable
 */
private Hashtable<String, ColumnCollector> getColumns()
{
	// The cache is built on the first use in each collectValues call, for that call's command. A
	// failed lookup leaves it empty, which sends every column to the default ColumnInfo.
	if (columnCache == null)
	{
		// An empty table is assigned first, so a missing command or a failed lookup still leaves a
		// non-null cache, and the lookup is not retried in the same call.
		columnCache = new Hashtable<String, ColumnCollector>();
		if (statement.getCommand() != null)
			try
			{
				columnCache = connection.getTableColumns(statement.getCommand());
			} 
			catch (Exception ignored)
			{
			}
	}
	
	return columnCache;
}
/**
 * Checks that a column is updatable
 */
private static void checkUpdatable(DriverConnection connection, SelectItem ci, ColumnCollector cc) throws Exception 
{	
    if (!cc.hasColumn(ci.getName()))
    {
    	throw MessageFormatter.createException("RSB", "The column [{0}] does not exist", new Object[]{ci.getName()});
    }

    // The property defaults to false, so read-only columns are rejected unless it is set. The
    // existence check above runs in either case.
    if (!connection.getBooleanProperty("allowreadonlycolumnsinupdate", false))
    {
	    if (cc.isReadOnly(ci.getName()))
	    {
	    	throw MessageFormatter.createException("RSB", "Column [{0}] could not be updated. This column is read-only.", new Object[]{ci.getName()});
	    }
    }
}
/**
 * Finds a parameter item
 */
private static BindParameter findParameter(ParameterList parameters, String name) {
	return SqlHelper.getParameter(parameters, name);
}
/**
 * Strips the hash suffix
 */
private static String stripHashSuffix(String name) {
	// Everything from the first # on is dropped, so price#2 gives price. When nothing precedes the
	// #, as in #abc, the # is replaced with _ instead, giving _abc.
	if (name.contains("#")) {
		String cleaned = name.substring(0, name.indexOf('#'));
		if (PlatformRegistry.isNullOrEmpty(cleaned)) {
			cleaned = PlatformRegistry.replace(name, "#", "_");
		}
		return cleaned;
	} else {
		return name;
	}
}
/**
 * Puts a value
 */
private void putValue(Hashtable values, String cn, String value, boolean checkMapping)
{
	// FlexibleSchema keeps the key as given. Otherwise the hash suffix is stripped, so price#2 and
	// price share one entry.
	String columnName = connection.isEnabled(ConnectionOption.FlexibleSchema) ? cn : stripHashSuffix(cn);
	
	if (connection.isEnabled(ConnectionOption.UseMappedInput))
	/* 
	With UseMappedInput the original column name is kept under a "map:" key and
	the value is stored under a generated mapped name.
	*/
	{
		// Example: with mappedCount 1 and column price, map:mappedname1 holds price, the value
		// goes under mappedname1, and the counter moves to 2.
		values.put("map:mappedname" + mappedCount, columnName);
		columnName = "mappedname" + mappedCount;
		mappedCount++;
	}

   	// With checkMapping true, a repeated key is merged: a stored string becomes an ArrayList of
   	// the old and new values, and an existing list is appended to. With checkMapping false, the
   	// new value replaces the old.
   	if (values.containsKey(columnName) && checkMapping)
	{
		Object val = values.get(columnName);
		if (val instanceof List)
			((List)val).add(value);
		else
		{
			String oldVal = (String)val;
			values.remove(columnName);
			val = new ArrayList();
			((List)val).add(oldVal);
			((List)val).add(value);
			values.put(columnName, val);
		}	
	}
	else
		values.put(columnName, value);
}
}
