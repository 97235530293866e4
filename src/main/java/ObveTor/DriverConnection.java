package ObveTor;

import java.util.Hashtable;

/**
 * What the SQL layer asks of a connection: its switches and properties, the columns of its
 * tables, and the converters for values going in and out.
 */
public interface DriverConnection extends DataConnection {
  boolean getFlag(ConnectionOption option, boolean dflt);
  boolean isEnabled(ConnectionOption option);
  boolean getBooleanProperty(String name, boolean dflt);
  boolean getBooleanProperty(ConnectionProperty property, boolean dflt);
  ColumnCollector getColumnCollector(String catalog, String schema, String table, boolean refresh, boolean throwIfMissing) throws Exception;
  Hashtable<String, ColumnCollector> getTableColumns(SqlCommand command) throws Exception;
  /**
   * ColumnValueAccessor reads named columns with the output converter and unnamed columns with the
   * input one.
   */
  ValueConverter getOutputConverter();
  ValueConverter getInputConverter();
  ValueConverter getNumberConverter();
  MetadataSource getMetadata();
}
