package ObveTor;

/**
 * Turns values into the text a caller sees, dates by the date formats it was made with.
 */
public class ValueConverter {

  private final DateOptions dateOptions;

  public ValueConverter(DateOptions dateOptions) {
    this.dateOptions = dateOptions;
  }

  public String convert(Object value) {
    if (value instanceof CalendarDate)
      return dateOptions.format((CalendarDate) value);
    return value == null ? null : value.toString();
  }
}
