package ObveTor;

/**
 * A message of the logon protocol, with its tag, that encodes itself in BER.
 */
abstract class ProtocolMessage {

  /**
   * The BER tag of the message.
   */
  protected int tag;

  /**
   * Writes the whole message, or throws ProtocolException when it cannot be encoded.
   */
  public abstract void encode(BerWriter message) throws ProtocolException;
}
