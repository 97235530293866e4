package ObveTor;

/**
 * EXEC name column = value, ...: each argument names its procedure column and gives a literal or
 * an @reference to a bound parameter.
 */
public class ParameterizedCallNode extends SqlNode {

  public ParameterizedCallNode(RoutineName routineName, ParameterList parameters) {
    // The parameter list is handed to SqlNode as given.
    super(routineName, parameters);
  }
}
