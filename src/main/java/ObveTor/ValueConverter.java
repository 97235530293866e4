package ObveTor;

import java.math.BigDecimal;
import java.sql.Types;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Turns values into the text a caller sees, and text into values of a java.sql.Types type, by
 * the date formats it was made with.
 */
public class ValueConverter {

  private final DateOptions dateOptions;

  public ValueConverter(DateOptions dateOptions) {
    this.dateOptions = dateOptions;
  }

  public String convert(Object value) {
    return format(value);
  }

  /** Text for a value: dates in their format, decimals without exponent. */
  public String format(Object value) {
    if (value instanceof CalendarDate)
      return dateOptions.format((CalendarDate) value);
    if (value instanceof BigDecimal)
      return ((BigDecimal) value).toPlainString();
    return value == null ? null : value.toString();
  }

  /**
   * The value as the type: numbers (grouping and currency signs left out) with the scale when it
   * is not negative, dates by the date formats or in ISO form; other types keep the value.
   */
  public Object convert(Object value, int type, int scale) throws LookupException {
    if (value == null)
      return null;
    // The trimmed text is used both for parsing and in the error message.
    String text = value.toString().trim();
    try {
      switch (type) {
        case Types.DECIMAL:
        case Types.NUMERIC:
          // numberText keeps only digits, e, E, signs and dots. For example, "$1,234.5" becomes
          // "1234.5", and scale 2 then gives 1234.50.
          BigDecimal number = new BigDecimal(numberText(text));
          // Rounding is HALF_UP, so 3.456 at scale 2 gives 3.46. A negative scale keeps the number
          // as it was parsed.
          return scale >= 0 ? number.setScale(scale, java.math.RoundingMode.HALF_UP) : number;
        case Types.DOUBLE:
        case Types.FLOAT:
        case Types.REAL:
          return Double.valueOf(numberText(text));
        case Types.INTEGER:
        case Types.SMALLINT:
        case Types.TINYINT:
        case Types.BIGINT:
          // longValueExact throws on a fraction such as "2.5" or on a value outside the long
          // range. The catch below turns that into a LookupException.
          return new BigDecimal(numberText(text)).longValueExact();
        case Types.TIMESTAMP:
        case Types.DATE:
        case Types.TIME:
          // A CalendarDate value is used as it is, so setKind changes the caller's object.
          CalendarDate date = value instanceof CalendarDate ? (CalendarDate) value : parseDate(text, type);
          // The kind is 1 for DATE, 2 for TIME and 0 for TIMESTAMP.
          date.setKind(type == Types.DATE ? 1 : type == Types.TIME ? 2 : 0);
          return date;
        default:
          return value;
      }
    } catch (RuntimeException e) {
      // Every RuntimeException, whether from parsing or arithmetic, is reported with the trimmed
      // text and the java.sql.Types code.
      throw new LookupException("Convert", PlatformRegistry.formatMessage("The value '{0}' cannot be converted to type {1}.", text, type), e);
    }
  }

  private static String numberText(String text) {
    return text.replaceAll("[^0-9eE+\\-.]", "");
  }

  private CalendarDate parseDate(String text, int type) {
    // TIME, like TIMESTAMP, is parsed with the datetime format.
    String pattern = type == Types.DATE ? dateOptions.getDateFormat() : dateOptions.getDateTimeFormat();
    try {
      if (type == Types.DATE)
        return new CalendarDate(java.time.LocalDate.parse(text, DateTimeFormatter.ofPattern(DateOptions.toJavaPattern(pattern))).atStartOfDay(), false);
      return new CalendarDate(LocalDateTime.parse(text, DateTimeFormatter.ofPattern(DateOptions.toJavaPattern(pattern))), false);
    } catch (RuntimeException e) {
      // When the configured format does not match, the ISO form is tried. If both fail, the result
      // is an IllegalArgumentException, which the caller converts.
      try {
        return CalendarDate.parse(text);
      } catch (Exception notIso) {
        throw new IllegalArgumentException(notIso);
      }
    }
  }
}
