package ObveTor;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Collects the bytes of a message: raw bytes, 4-byte integers and BER elements (tag, definite
 * length, content), with nested sequences; finish frames all that was written as one element.
 */
public class BerWriter {

  public static final int SEQUENCE = 0x30;
  public static final int OCTET_STRING = 0x04;

  private ByteArrayOutputStream out = new ByteArrayOutputStream();
  /**
   * Holds the outer buffers while a sequence is open; the innermost is on top.
   */
  private final Deque<ByteArrayOutputStream> open = new ArrayDeque<ByteArrayOutputStream>();

  public void write(byte[] bytes) {
    out.writeBytes(bytes);
  }

  public void writeRaw(byte[] bytes) {
    write(bytes);
  }

  /** Four bytes, most significant first. */
  public void writeInt(int value) {
    // For example, 258 gives the bytes 00 00 01 02.
    write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
  }

  /** A UTF-8 string as an OCTET STRING. */
  public void writeString(String value) {
    writeBytes(value.getBytes(StandardCharsets.UTF_8), OCTET_STRING);
  }

  public void writeBytes(byte[] bytes, int tag) {
    write(element(tag, bytes));
  }

  /**
   * Each beginSequence must be matched by an endSequence. An endSequence with nothing open throws
   * NoSuchElementException from pop.
   */
  public void beginSequence() {
    open.push(out);
    out = new ByteArrayOutputStream();
  }

  public void endSequence() {
    byte[] content = out.toByteArray();
    out = open.pop();
    writeBytes(content, SEQUENCE);
  }

  /** Frames what was written as a SEQUENCE. */
  public void finish() {
    finish(SEQUENCE);
  }

  /** Frames what was written as one element of the type. */
  public void finish(int type) {
    // Only the current buffer is framed; when a sequence is open, that means only its content so
    // far.
    byte[] content = out.toByteArray();
    out = new ByteArrayOutputStream();
    writeBytes(content, type);
  }

  public byte[] toBytes() {
    return out.toByteArray();
  }

  public byte[] toByteArray() {
    return toBytes();
  }

  /** Tag, length (one byte below 128, else 0x80 + count and the length's bytes) and content. */
  static byte[] element(int tag, byte[] content) {
    ByteArrayOutputStream element = new ByteArrayOutputStream();
    element.write(tag);
    int length = content.length;
    if (length < 128) {
      element.write(length);
    } else {
      // This is the number of bytes the length needs. For example, 300 needs 9 bits, so (9 + 7) /
      // 8 = 2, and the header is 0x82 0x01 0x2C.
      int count = (32 - Integer.numberOfLeadingZeros(length) + 7) / 8;
      element.write(0x80 | count);
      for (int i = count - 1; i >= 0; i--)
        element.write(length >>> (8 * i));
    }
    element.writeBytes(content);
    return element.toByteArray();
  }
}
