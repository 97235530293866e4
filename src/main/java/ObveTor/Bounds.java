package ObveTor;

import java.util.ArrayList;

/**
 * The bounds that hold together, such as a lower and an upper bound.
 */
public class Bounds extends ArrayList<Bound> {
}
