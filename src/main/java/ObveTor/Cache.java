package ObveTor;

/**
 * A Cache of the provider; FunctionDef names it and nothing in the package calls a member of it.
 */
public interface Cache {
}
