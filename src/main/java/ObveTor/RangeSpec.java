package ObveTor;

/**
 * How the values of a source are laid out, which a rewriter may split a filter by.
 */
public class RangeSpec {
}
