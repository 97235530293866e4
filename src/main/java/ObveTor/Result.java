package ObveTor;

/**
 * What running a statement gives: rows, or a count of updated rows.
 */
public interface Result {
}
