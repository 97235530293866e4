package ObveTor;

/**
 * What an SQL function is evaluated in; the functions here need nothing from it.
 */
public interface EvalContext {
}
