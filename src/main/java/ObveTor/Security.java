package ObveTor;

/**
 * A Security of the provider; FunctionDef names it and nothing in the package calls a member of it.
 */
public interface Security {
}
