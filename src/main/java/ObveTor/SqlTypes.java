package ObveTor;

import java.sql.Types;

/**
 * java.sql.Types helpers.
 */
public final class SqlTypes {

  private SqlTypes() {
  }

  /** The next wider type, which holds the unsigned values of an integer type. */
  public static int unsignedTypeOf(int type) {
    // BIGINT widens to DECIMAL because no wider integer type exists; non-integer types come back
    // unchanged.
    switch (type) {
      case Types.TINYINT:
        return Types.SMALLINT;
      case Types.SMALLINT:
        return Types.INTEGER;
      case Types.INTEGER:
        return Types.BIGINT;
      case Types.BIGINT:
        return Types.DECIMAL;
      default:
        return type;
    }
  }
}
