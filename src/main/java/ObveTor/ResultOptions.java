package ObveTor;

/**
 * Options a caller may set on a result; the cursors here take none.
 */
public interface ResultOptions {
}
