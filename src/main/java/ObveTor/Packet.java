package ObveTor;

/**
 * A packet framed with its packet type: read takes the frame header, then readBody the parts;
 * readRemainder skips to the end of the frame.
 */
abstract class Packet {

  protected int packetType;
  public boolean complete;

  private final RecordSection frame = new RecordSection(true);
  private int frameEnd;

  public abstract void write(BerWriter bb) throws ProtocolException;

  public int read(byte[] data, int offset) {
    // The header may arrive over several reads; until it is complete, a read only feeds the frame.
    if (!frame.complete) {
      offset = frame.read(data, offset);
      if (!frame.complete)
        return offset;
      // frameEnd is fixed once: a header ending at 10 with length 20 gives 30.
      frameEnd = offset + frame.getLength();
    }
    return readBody(data, offset);
  }

  protected abstract int readBody(byte[] data, int offset);

  protected int readRemainder(byte[] data, int offset) {
    // Stops at frameEnd or at the end of the data; complete only on reaching frameEnd.
    offset = Math.min(frameEnd, data.length);
    complete = offset == frameEnd;
    return offset;
  }
}
