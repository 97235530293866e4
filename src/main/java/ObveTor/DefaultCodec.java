package ObveTor;

class DefaultCodec extends Codec {

  public DefaultCodec() {
    // Codec with all behaviour inherited from the base class.
    super();
  }
}
