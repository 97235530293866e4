package ObveTor;

import java.io.ByteArrayOutputStream;

/**
 * One BER element of a message: tag, length and content bytes. It is read as the bytes arrive:
 * read stops where the bytes end, with the element incomplete, and goes on from there when
 * called again with more. With headerOnly, reading is complete once the tag and length are in.
 */
public class RecordSection {

  public int tag = BerWriter.OCTET_STRING;
  public byte[] value = new byte[0];
  public boolean complete;

  private final boolean headerOnly;
  private int stage;
  private int lengthBytes;
  private int length;
  private ByteArrayOutputStream content = new ByteArrayOutputStream();

  public RecordSection() {
    this(false);
  }

  RecordSection(boolean headerOnly) {
    this.headerOnly = headerOnly;
  }

  /** The length of the content, once the header is read. */
  public int getLength() {
    return length;
  }

  public void write(BerWriter writer) {
    writer.writeBytes(value, tag);
  }

  public void writeTo(BerWriter writer) {
    write(writer);
  }

  /**
   * Stages: 0 reads the tag, 1 the first length byte, 2 the long-form length bytes, and 3 the
   * content. Returns the offset of the first byte not taken.
   */
  public int read(byte[] data, int offset) {
    while (!complete && offset < data.length) {
      int b = data[offset] & 0xff;
      if (stage == 0) {
        tag = b;
        stage = 1;
        offset++;
      } else if (stage == 1) {
        offset++;
        // Short form: a byte under 0x80 is the length itself, so 0x05 means 5 content bytes.
        if (b < 0x80) {
          length = b;
          startContent();
        } else {
          // Long form: the low 7 bits count the length bytes that follow, so 0x82 0x01 0x00 gives
          // 256.
          lengthBytes = b & 0x7f;
          length = 0;
          stage = 2;
        }
      } else if (stage == 2) {
        length = (length << 8) | b;
        offset++;
        if (--lengthBytes == 0)
          startContent();
      } else {
        // Takes only the bytes still missing, so the bytes of the next element stay in data.
        int count = Math.min(length - content.size(), data.length - offset);
        content.write(data, offset, count);
        offset += count;
        finishContent();
      }
    }
    return offset;
  }

  public int readFrom(byte[] data, int offset) {
    return read(data, offset);
  }

  /**
   * With headerOnly, reading stops at the first content byte. Otherwise, a zero length completes
   * at once with an empty value.
   */
  private void startContent() {
    stage = 3;
    if (headerOnly)
      complete = true;
    else
      finishContent();
  }

  private void finishContent() {
    if (content.size() == length) {
      value = content.toByteArray();
      complete = true;
    }
  }

  /** Forgets what was read, to read the next element. */
  public void reset() {
    // The tag and value stay as they were until the next element overwrites them.
    complete = false;
    stage = 0;
    length = 0;
    content = new ByteArrayOutputStream();
  }
}
