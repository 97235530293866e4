package ObveTor;

/**
 * The current date and time in UTC.
 */
public class CurrentDateFunction {

  public Object evaluate(EvalContext context, Object[] args) {
    // The context and arguments are ignored; each call makes a new date.
    return new CalendarDate().toUtc();
  }
}
