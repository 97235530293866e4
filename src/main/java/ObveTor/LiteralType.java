package ObveTor;

/**
 * The kind of a literal written in SQL.
 */
public enum LiteralType {
  /**
   * Literal maps each kind to a java.sql.Types code and to a DataType.
   */
  NUMBER, STRING, BOOLEAN
}
