package ObveTor;

import java.sql.Types;

/**
 * Implementation of <code>GETUTCDATE</code> function.
 */
public class GetUtcDateFunction extends FunctionBase {

  /**
   * Creates a new sql function.
   */
  public GetUtcDateFunction() {
    super("GETUTCDATE", Types.TIMESTAMP, 0, 1);
  }

  /**
   * Evaluates GETUTCDATE sql function.
   *
   * @param args Function arguments.
   * @return Result.
   * @throws Exception
   */
  @Override
  public Object evaluate(EvalContext context, Object[] args) throws Exception {
    checkArgs(args);
    // With no argument this delegates to CurrentDateFunction.
    if(args == null || args.length == 0 ) {
      return new CurrentDateFunction().evaluate(context, args);
    }
    Object obj = args[0];
    CalendarDate d = null;
    if(obj instanceof String) {
      try {
        // A string that cannot be parsed yields null rather than an error.
        d = CalendarDate.parse((String)obj);
      } catch (Exception e) {
      }
    } else if(obj instanceof CalendarDate){
      d = (CalendarDate)obj;
    }
    if(d != null) {
      return d.toUtc();
    }
    // Any argument that is neither a string nor a CalendarDate gives null.
    return null;
  }

}
