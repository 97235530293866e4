package ObveTor;

/**
 * The kind of a value in a parsed command.
 */
public enum DataType {
  /**
   * SqlHelper.toDataType maps java.sql.Types codes onto these kinds.
   */
  UNKNOWN, NULL, STRING, NUMBER, DATETIME
}
