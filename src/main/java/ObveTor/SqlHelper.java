/*
 * Static helpers for parsed commands: whether a request's text can go unparsed, mapping
 * java.sql.Types codes to a coarse DataType, and finding a bind parameter by name.
 */
package ObveTor;

import java.sql.Types;

/**
 * Helpers for parsed commands.
 */
public final class SqlHelper {

  private SqlHelper() {
  }

  /** A request can go unparsed when it carries the SQL text to send as it is. */
  public static boolean supportsUnparsed(DriverConnection connection, CommandRequest request) {
    // Only a command with text qualifies; a command built from table, column items and criteria
    // has null SQL.
    return request.getCommand() != null && request.getCommand().getSql() != null;
  }

  public static DataType toDataType(int sqlType) {
    switch (sqlType) {
      case Types.CHAR:
      case Types.VARCHAR:
      case Types.LONGVARCHAR:
        return DataType.STRING;
      case Types.TIMESTAMP:
      case Types.DATE:
      case Types.TIME:
        return DataType.DATETIME;
      case Types.NULL:
        return DataType.NULL;
      case Types.TINYINT:
      case Types.SMALLINT:
      case Types.INTEGER:
      case Types.BIGINT:
      case Types.DECIMAL:
      case Types.NUMERIC:
      case Types.REAL:
      case Types.FLOAT:
      case Types.DOUBLE:
        return DataType.NUMBER;
      // Other codes, such as BOOLEAN, give UNKNOWN.
      default:
        return DataType.UNKNOWN;
    }
  }

  public static BindParameter getParameter(ParameterList parameters, String name) {
    // Entries that are not BindParameter are skipped; the first name match wins, and null means
    // none matched.
    for (Object parameter : parameters) {
      if (parameter instanceof BindParameter && PlatformRegistry.isSameName(((BindParameter) parameter).getName(), name))
        return (BindParameter) parameter;
    }
    return null;
  }
}
