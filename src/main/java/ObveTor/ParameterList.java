package ObveTor;

import java.util.ArrayList;

/**
 * The parameters of a parsed command, in order.
 */
public class ParameterList extends ArrayList<Object> {
}
