package ObveTor;

/**
 * A parsed call of a routine with its arguments.
 */
public abstract class SqlNode {

  private final RoutineName routineName;
  private final ParameterList parameters;

  /**
   * parameters may be null; SqlDialect.toSql treats null as no parameters.
   */
  protected SqlNode(RoutineName routineName, ParameterList parameters) {
    this.routineName = routineName;
    this.parameters = parameters;
  }

  public RoutineName getRoutineName() {
    return routineName;
  }

  public ParameterList getParameters() {
    return parameters;
  }
}
