package ObveTor;

public class GetDateFunction extends FunctionBase
{
  public GetDateFunction()
  {
    // 93 matches java.sql.Types.TIMESTAMP.
    super("GETDATE", 93, 0, 0);
  }

  @Override
  public Object evaluate(EvalContext ctx, Object [] args) throws Exception
  {
    this.checkArgs(args);
    // Hands off to DateTimeFunction with the same arguments once they have been checked.
    return new DateTimeFunction().evaluate(ctx, args);
  }
}
