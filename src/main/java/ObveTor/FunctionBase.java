package ObveTor;

/**
 * The base of an SQL function: its name, java.sql.Types result type and how many arguments it
 * takes.
 */
public abstract class FunctionBase {

  private final String name;
  private final int resultType;
  private final int minArguments;
  private final int maxArguments;

  /**
   * The result type is a java.sql.Types code; if minArguments is greater than maxArguments, every
   * call fails checkArgs.
   */
  protected FunctionBase(String name, int resultType, int minArguments, int maxArguments) {
    this.name = name;
    this.resultType = resultType;
    this.minArguments = minArguments;
    this.maxArguments = maxArguments;
  }

  public String getName() {
    return name;
  }

  public int getResultType() {
    return resultType;
  }

  public abstract Object evaluate(EvalContext context, Object[] args) throws Exception;

  /** Rejects a call with too few or too many arguments; no arguments may come as null. */
  protected void checkArgs(Object[] args) throws LookupException {
    // A null array counts as zero arguments.
    int count = args == null ? 0 : args.length;
    // Both bounds are inclusive: with 1 to 2, one or two arguments pass, while zero or three fail.
    if (count < minArguments || count > maxArguments)
      throw MessageFormatter.createException("Function", "The function {0} takes {1} to {2} arguments, not {3}.",
          new Object[]{name, minArguments, maxArguments, count});
  }

  protected boolean isNull(Object value) {
    return value == null;
  }
}
