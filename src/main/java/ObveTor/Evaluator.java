package ObveTor;

import java.sql.Types;

/**
 * Converts evaluated values between types.
 */
public final class Evaluator {

  private Evaluator() {
  }

  /** To a date, time or timestamp: a CalendarDate read from the value, or null; to text: its text. */
  public static EvalResult convert(EvalResult result, int type, Context context) {
    // All three date types become a CalendarDate, and only the kept type code tells them apart.
    if (type == Types.TIMESTAMP || type == Types.DATE || type == Types.TIME)
      return new EvalResult(PlatformRegistry.asDate(result.getValue(), null), type);
    if (type == Types.VARCHAR)
      return new EvalResult(PlatformRegistry.asString(result.getValue(), null), type);
    // Any other type returns the result unchanged, type included.
    return result;
  }
}
