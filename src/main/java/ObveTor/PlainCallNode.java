package ObveTor;

/**
 * CALL name(?, ...): every argument is a placeholder, bound in the procedure's column order.
 */
public class PlainCallNode extends SqlNode {

  public PlainCallNode(RoutineName routineName, ParameterList parameters) {
    // The parameter list is handed to SqlNode as given.
    super(routineName, parameters);
  }
}
