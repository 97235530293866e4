package ObveTor;

/**
 * A codec made up of two codecs chained together, the head
 * and the tail.
 */
class ChainedCodec extends BaseCodec {

  HeadCodec head;
  BaseCodec tail;

  public ChainedCodec() {
    head = new HeadCodec();
    tail = new BaseCodec();

    // A SEQUENCE type identifies a chained codec; the tail carries no body of its own.
    type = BerWriter.SEQUENCE;
    tail.setHasBody(false); // no body
  }

  @Override
  public void encode(BerWriter out) throws ProtocolException {
    BerWriter main = new BerWriter();
    head.encode(main);
    tail.encode(main);
    main.finish();

    out.write(main.toBytes());
  }

  @Override
  protected int decode(byte[] buffer, int pos) {
    // read head
    pos = head.read(buffer, pos);
    // A partial head returns early with the current position so decoding can resume once more
    // bytes arrive.
    if (!head.finished)
      return pos;

    // read tail
    pos = tail.read(buffer, pos);
    if (!tail.finished)
      return pos;
    // The tail is reset before the body is read so it can decode the next message.
    tail.reset();

    return readBody(buffer, pos);
  }
}
