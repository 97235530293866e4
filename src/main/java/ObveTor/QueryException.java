package ObveTor;

/**
 * An error in a query or its options.
 */
public class QueryException extends LookupException {

  public QueryException(String message) {
    // Tagged "Query", as ProtocolException is tagged "Protocol".
    super("Query", message);
  }
}
