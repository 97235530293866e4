package ObveTor;

/**
 * An error while encoding or decoding a protocol message.
 */
public class ProtocolException extends LookupException {

  public ProtocolException(String message) {
    // Tagged "Protocol", as QueryException is tagged "Query".
    super("Protocol", message);
  }
}
