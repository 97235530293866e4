package ObveTor;

/**
 * A Handler of the provider; FunctionDef names it and nothing in the package calls a member of it.
 */
public interface Handler {
}
