package ObveTor;

/**
 * A MetaData of the provider; FunctionDef names it and nothing in the package calls a member of it.
 */
public interface MetaData {
}
