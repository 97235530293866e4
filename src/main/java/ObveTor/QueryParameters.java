package ObveTor;

/**
 * The parameters a query is run with; the caller of the library hands them in.
 */
public interface QueryParameters {
}
