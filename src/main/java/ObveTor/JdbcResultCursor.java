/*
 * Wraps a JDBC ResultSet as a row cursor, passing navigation and close through to it and reading
 * column values according to a requested java.sql.Types code. Column info and metadata are fetched
 * lazily and cached, so getColumnCount reports 0 until getColumns has been called. A VARCHAR
 * request chooses how to read by the column's real SQL type. JSON columns can be read from a clob
 * as text, and NUL characters in strings can be replaced.
 */
package ObveTor;

import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * A cursor over a jdbc result set.
 */
public class JdbcResultCursor implements RowCursor, ResultRows {

  ResultSet resultSet;
  ColumnInfo[] columns;
  ValueConverter converter;
  /**
   * Passed to the metadata column builder; when it contains "JSON", JSON-typed columns are read as
   * text from their clob.
   */
  String[] ignoredTypes;
  /**
   * When non-null and non-empty, each "\0" character in a string value is replaced by this text.
   */
  String nullReplacement = null;

  ResultSetMetaData metaData;  // cached
  
  public JdbcResultCursor(ResultSet result, String[] ignoredTypes, String nullReplacement, ValueConverter converter) {
    resultSet = result;
    this.ignoredTypes = ignoredTypes;
    this.nullReplacement = nullReplacement;
    this.converter = converter;
    columns = null;
  }

  @Override
  public boolean previous() throws Exception {
    // With no result set, navigation returns false instead of failing.
    if (resultSet != null)
      return resultSet.previous();
    return false;
  }

  @Override
  public boolean next() throws Exception {
    if (resultSet != null)
      return resultSet.next();
    return false;
  }

  @Override
  public boolean absolute(int row) throws Exception {
    if (resultSet != null)
      return resultSet.absolute(row);
    return false;
  }

  @Override
  public void close() throws Exception {
    if (resultSet != null)
      resultSet.close();
  }

  @Override
  public ColumnInfo[] getColumns() throws Exception {
    // Built once from the cached metadata and reused on later calls.
    if (columns == null)
      columns = MetadataRows.getColumnsFromMetaData(getMetaData(), this.ignoredTypes);
    return columns;
  }

  @Override
  public Object getObject(int index) throws Exception {
    // -99 matches none of the type codes tested in getValue, so only the JSON check or plain
    // getObject applies.
    return getValue(index, -99);
  }

  @Override
  public Object getValue(int columnIndex, int type) throws Exception {
    // get value
    Object value;
    // Callers pass 0-based indexes while JDBC columns start at 1, so index 0 reads column 1.
    columnIndex += 1;
    if (type == Types.VARCHAR) {
      // For a VARCHAR request the column's declared SQL type picks the reader, so date and time
      // columns are still read as dates.
      int strType = getMetaData().getColumnType(columnIndex);
      // read as timestamp
      if (Types.TIMESTAMP == strType || Types.DATE == strType) {
        Timestamp date = resultSet.getTimestamp(columnIndex);
        if (date == null)
          value = null;
        else {
          CalendarDate cdate = new CalendarDate(date);
          // Kind 0 marks a timestamp and 1 a date before the value goes through the converter.
          if (Types.TIMESTAMP == strType)
            cdate.setKind(0);
          else if (Types.DATE == strType)
            cdate.setKind(1);
          else if (Types.TIME == strType)
            cdate.setKind(2);

          value = converter.convert(cdate);
        }
      }
      else if (PlatformRegistry.equalsIgnoreCase("JSON", getMetaData().getColumnTypeName(columnIndex))
          && PlatformRegistry.contains(this.ignoredTypes, "JSON"))
        value = readClob((Clob)resultSet.getObject(columnIndex));
      else if (Types.TIME == strType) {
        Time date = resultSet.getTime(columnIndex);
        if (date == null)
          value = null;
        else {
          CalendarDate cdate = new CalendarDate(date);
          cdate.setKind(2);

          value = converter.convert(cdate);
        }
      }
      else {
        // Plain strings are read directly; the NUL replacement applies only to non-null values.
        value = resultSet.getString(columnIndex);

        if (value != null && nullReplacement != null && !nullReplacement.isEmpty())
          value = ((String)value).replace("\0", nullReplacement);

      }
    }
    else if (type == Types.BOOLEAN) {
      value = resultSet.getBoolean(columnIndex);
    }
    else if (type == Types.TIMESTAMP) {
      value = resultSet.getTimestamp(columnIndex);
    }
    else if (type == Types.TIME) {
      value = resultSet.getTime(columnIndex);
    }
    else if (type == Types.DATE) {
      value = resultSet.getDate(columnIndex);
    }
    else if (type == Types.BIGINT) {
      // Primitive getters return 0 for SQL NULL, so wasNull separates a real 0 from NULL and gives
      // a boxed null for the latter.
      long num = resultSet.getLong(columnIndex);
      if (resultSet.wasNull())
        value = null;
      else
        value = num;
    }
    else if (type == Types.INTEGER) {
      int num = resultSet.getInt(columnIndex);
      if (resultSet.wasNull())
        value = null;
      else
        value = num;
    }
    else if (type == Types.TINYINT) {
      byte num = resultSet.getByte(columnIndex);
      if (resultSet.wasNull())
        value = null;
      else
        value = num;
    }
    else if (type == Types.SMALLINT) {
      short num = resultSet.getShort(columnIndex);
      if (resultSet.wasNull())
        value = null;
      else
        value = num;
    }
    else if (type == Types.DOUBLE) {
      double num = resultSet.getDouble(columnIndex);
      if (resultSet.wasNull())
        value = null;
      else
        value = num;
    }
    else if (type == Types.FLOAT) {
      float num = resultSet.getFloat(columnIndex);
      if (resultSet.wasNull())
        value = null;
      else
        value = num;
    }
    else if (type == Types.DECIMAL) {
      BigDecimal num = resultSet.getBigDecimal(columnIndex);
      if (resultSet.wasNull())
        value = null;
      else
        value = num;
    }
    else if (type == Types.BINARY) {
      value = resultSet.getBytes(columnIndex);
    }
    else if (type == Types.CLOB) {
      value = resultSet.getClob(columnIndex);
    }
    else if (PlatformRegistry.equalsIgnoreCase("JSON", getMetaData().getColumnTypeName(columnIndex))
        && PlatformRegistry.contains(this.ignoredTypes, "JSON"))
      value = readClob((Clob)resultSet.getObject(columnIndex));
    else{
      value = resultSet.getObject(columnIndex);

      if (value != null && value instanceof String && nullReplacement != null && !nullReplacement.isEmpty())
        value = ((String)value).replace("\0", nullReplacement);
    }
    return value;
  }

  @Override
  public int getColumnCount() {
    if (columns != null)
      return columns.length;
    return 0;
  }

  @Override
  public int getRowCount() {
    // -1 is returned because the row count is never computed for this cursor.
    return -1;
  }

  @Override
  public void setOptions(ResultOptions options) {
    // do nothing
  }

  @Override
  public boolean wasNull() throws SQLException {
    // Reports on the last column read by getValue.
    return resultSet.wasNull();
  }

  /**
   * The clob and reader are released after reading; a read failure is thrown on. A SQL NULL gives
   * null.
   */
  private String readClob(Clob clob) throws Exception {
    if (clob == null)
      return null;
    StringBuffer buffer = new StringBuffer();
    int ch;
    Reader reader = null;
    try {
      reader = clob.getCharacterStream();
      // Reads one character at a time until the stream signals the end with -1.
      while ((ch = reader.read()) != -1) {
        buffer.append((char)ch);
      }
    }
    finally {
      // release resources after reading
      try {
        // Runs in finally so the clob and reader are released even when reading throws; errors
        // during cleanup are swallowed so the original exception is the one that propagates.
        clob.free();
      }
      catch (Exception e1) {
        // ignore, cleanup only
      }
      if (reader != null) {
        try {
          reader.close();
        }
        catch (Exception e1) {
          // ignore, cleanup only
        }
      }
    }
    return buffer.toString();
  }

  private ResultSetMetaData getMetaData() throws SQLException {
    // Fetched from the result set once and reused for every type lookup.
    if (metaData == null)
      metaData = resultSet.getMetaData();
    return metaData;
  }

}
