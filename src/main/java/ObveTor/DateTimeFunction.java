package ObveTor;

/**
 * The current local date and time.
 */
public class DateTimeFunction {

  public Object evaluate(EvalContext context, Object[] args) {
    // Local time, unlike CurrentDateFunction, which converts to UTC; arguments are ignored.
    return new CalendarDate();
  }
}
