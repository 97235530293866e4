package ObveTor;

/**
 * A record of sections followed by its 4-byte record length, which readBody reads back.
 */
abstract class RecordCodecBase {

  protected int recordLength;
  public boolean complete;

  private int lengthRead;
  private int lengthBytes;

  public abstract void writeTo(BerWriter writer) throws ProtocolException;

  protected abstract int readFrom(byte[] data, int startAt);

  /** The record length as read back, once complete. */
  public int getLengthRead() {
    return lengthRead;
  }

  /**
   * Reads the 4-byte big-endian length across calls. For example, bytes 00 00 01 02 give 258, even
   * when they arrive in two buffers.
   */
  protected int readBody(byte[] data, int startAt) {
    while (lengthBytes < 4 && startAt < data.length) {
      lengthRead = (lengthRead << 8) | (data[startAt++] & 0xff);
      lengthBytes++;
    }
    // The length is complete only after all four bytes are in; until then, later calls go on from
    // the same byte count.
    complete = lengthBytes == 4;
    return startAt;
  }
}
