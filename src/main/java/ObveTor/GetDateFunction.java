/*
 * Defines GETDATE with result type TIMESTAMP; evaluate validates arguments via checkArgs, then
 * returns what a new DateTimeFunction computes for them.
 */
package ObveTor;

import java.sql.Types;

public class GetDateFunction extends FunctionBase
{
  public GetDateFunction()
  {
    super("GETDATE", Types.TIMESTAMP, 0, 0);
  }

  @Override
  public Object evaluate(EvalContext ctx, Object [] args) throws Exception
  {
    this.checkArgs(args);
    return new DateTimeFunction().evaluate(ctx, args);
  }
}
