package ObveTor;

/**
 * A range of dates relative to today, such as NEXT_N_DAYS(N): its start and end, as the
 * provider's date converter gives them.
 */
abstract class RelativeDateFunction {

  protected final FunctionDef definition;

  /** The N of functions that take one, from the function's argument. */
  protected int count;

  protected RelativeDateFunction(FunctionDef definition) {
    this.definition = definition;
  }

  /** Takes the function's arguments: the first, when there is one, is the count. */
  public void setArguments(Object[] args) {
    // A null or empty argument array gives a count of 0.
    count = args != null && args.length > 0 ? PlatformRegistry.toInt(args[0], 0) : 0;
  }

  public abstract String getName();

  /**
   * The first date of the range.
   */
  public abstract TypedValue getStart();

  public abstract TypedValue getEnd();
}
