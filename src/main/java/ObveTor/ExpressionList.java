package ObveTor;

import java.util.ArrayList;

/**
 * The arguments of a call or the items of a list, in order.
 */
public class ExpressionList extends ArrayList<Expression> {
}
