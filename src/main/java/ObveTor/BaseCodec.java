package ObveTor;

import java.io.ByteArrayOutputStream;

/**
 * A codec for one framed element: its type (the BER tag) and its body. read takes the frame
 * header, then decode reads the content, by default all of it into the body; a codec with no
 * body writes and reads nothing.
 */
class BaseCodec {

  /**
   * Without a subclass setting them, a codec is an OCTET STRING with an empty body.
   */
  protected int type = BerWriter.OCTET_STRING;
  protected byte[] body = new byte[0];
  protected boolean finished;

  private boolean hasBody = true;
  private RecordSection frame = new RecordSection(true);
  private int frameEnd;
  private ByteArrayOutputStream bodyRead = new ByteArrayOutputStream();

  public void setHasBody(boolean hasBody) {
    this.hasBody = hasBody;
  }

  public void encode(BerWriter out) throws ProtocolException {
    if (!hasBody)
      return;
    BerWriter frameOut = new BerWriter();
    frameOut.write(body);
    frameOut.finish(type);
    out.write(frameOut.toBytes());
  }

  /** Reads what has arrived from pos and gives the position reached; finished tells if all came. */
  public int read(byte[] buffer, int pos) {
    if (finished)
      return pos;
    if (!hasBody) {
      finished = true;
      return pos;
    }
    if (!frame.complete) {
      pos = frame.read(buffer, pos);
      if (!frame.complete)
        return pos;
      // frameEnd is an index into the buffer, so later calls must pass the same buffer with more
      // bytes after it. For example, a header ending at 2 with length 5 gives frameEnd 7.
      frameEnd = pos + frame.getLength();
    }
    return decode(buffer, pos);
  }

  protected int decode(byte[] buffer, int pos) {
    return readBody(buffer, pos);
  }

  /** Reads the rest of the frame into the body. */
  protected int readBody(byte[] buffer, int pos) {
    // Takes what the buffer holds up to frameEnd; a shorter buffer leaves the rest for a later
    // call.
    int count = Math.min(frameEnd, buffer.length) - pos;
    bodyRead.write(buffer, pos, count);
    pos += count;
    if (pos == frameEnd) {
      body = bodyRead.toByteArray();
      finished = true;
    }
    return pos;
  }

  /** Forgets what was read, to read the next frame. */
  public void reset() {
    finished = false;
    frame = new RecordSection(true);
    bodyRead = new ByteArrayOutputStream();
  }
}
