/*
 * Tests the codecs that write to a BerWriter and read back from a byte array. Each read returns
 * the position after what it consumed, and a finished or complete flag shows whether the whole
 * structure has been read. A second read at that position resumes a structure that was cut short.
 * The tests also check the CRC-32 value.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class CodecsTest {

  static byte[] bytes(String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Keeps only the low eight bits of each int, so values such as 0x82 or 200 fit a byte.
   */
  static byte[] hex(int... values) {
    byte[] result = new byte[values.length];
    for (int i = 0; i < values.length; i++)
      result[i] = (byte) values[i];
    return result;
  }

  @Test
  void chainedCodecRoundTripsAndResumes() throws Exception {
    ChainedCodec codec = new ChainedCodec();
    codec.head.body = bytes("abc");
    BerWriter out = new BerWriter();
    codec.encode(out);
    byte[] encoded = out.toBytes();
    // A 0x30 element of length 5 wraps a 0x04 element of length 3 that holds abc, which makes 2 +
    // 2 + 3 = 7 bytes.
    assertArrayEquals(hex(0x30, 5, 0x04, 3, 'a', 'b', 'c'), encoded);

    ChainedCodec whole = new ChainedCodec();
    assertEquals(encoded.length, whole.read(encoded, 0));
    assertTrue(whole.finished);
    assertArrayEquals(bytes("abc"), whole.head.body);

    ChainedCodec pieces = new ChainedCodec();
    // The first five bytes end inside the body, so the read stops at 5 with the head unfinished,
    // and the next call resumes there with the full array.
    int pos = pieces.read(Arrays.copyOf(encoded, 5), 0);
    assertEquals(5, pos);
    assertFalse(pieces.head.finished);
    assertEquals(encoded.length, pieces.read(encoded, pos));
    assertTrue(pieces.finished);
    assertArrayEquals(bytes("abc"), pieces.head.body);
  }

  static byte[] packet(int variant) throws Exception {
    ChunkedPayloadCodec codec = new ChunkedPayloadCodec();
    codec.header.variant = variant;
    codec.legacyBody.value = bytes("legacy");
    codec.structuredBody.value = bytes("structured");
    codec.metadata.value = bytes("meta");
    codec.footer.value = bytes("end");
    BerWriter out = new BerWriter();
    codec.write(out);
    return out.toBytes();
  }

  @Test
  void chunkedPayloadWritesTheBodyOfItsVariant() throws Exception {
    byte[] legacy = packet(0);
    assertEquals(0x30, legacy[0] & 0xff);
    ChunkedPayloadCodec read = new ChunkedPayloadCodec();
    assertEquals(legacy.length, read.read(legacy, 0));
    assertTrue(read.complete);
    assertEquals(0, read.header.variant);
    assertEquals("legacy", new String(read.legacyBody.value, StandardCharsets.UTF_8));
    assertEquals("meta", new String(read.metadata.value, StandardCharsets.UTF_8));
    assertEquals("end", new String(read.footer.value, StandardCharsets.UTF_8));

    byte[] structured = packet(2);
    ChunkedPayloadCodec two = new ChunkedPayloadCodec();
    // Nine bytes cut the structured body short, so the reader keeps its partial state and resumes
    // at 9.
    int pos = two.read(Arrays.copyOf(structured, 9), 0);
    assertEquals(9, pos);
    assertFalse(two.structuredBody.complete);
    assertEquals(structured.length, two.read(structured, pos));
    assertTrue(two.complete);
    assertEquals("structured", new String(two.structuredBody.value, StandardCharsets.UTF_8));
    // Variant 2 reads only the structured body, so the legacy body stays incomplete.
    assertFalse(two.legacyBody.complete);

    byte[] none = packet(5);
    // Variant 5 writes no body, so it is the legacy packet less the six body bytes and their
    // two-byte tag and length.
    assertEquals(legacy.length - "legacy".length() - 2, none.length);
    ChunkedPayloadCodec five = new ChunkedPayloadCodec();
    five.read(none, 0);
    assertTrue(five.complete);
    assertEquals("end", new String(five.footer.value, StandardCharsets.UTF_8));
  }

  @Test
  void pairedRecordRoundTripsAndResumes() throws Exception {
    PairedRecordCodec codec = new PairedRecordCodec();
    codec.header.value = bytes("head");
    codec.body.value = bytes("body");
    BerWriter out = new BerWriter();
    codec.writeTo(out);
    byte[] encoded = out.toByteArray();
    // The last four bytes hold 48 as a big-endian int, and after reading, getLengthRead reports
    // the same 48.
    assertArrayEquals(hex(0, 0, 0, 48), Arrays.copyOfRange(encoded, encoded.length - 4, encoded.length));

    PairedRecordCodec read = new PairedRecordCodec();
    // Two bytes short, the record stays incomplete, and the second call finishes from the returned
    // position.
    int pos = read.readFrom(Arrays.copyOf(encoded, encoded.length - 2), 0);
    assertEquals(encoded.length - 2, pos);
    assertFalse(read.complete);
    assertEquals(encoded.length, read.readFrom(encoded, pos));
    assertTrue(read.complete);
    assertEquals(48, read.getLengthRead());
    assertEquals("head", new String(read.header.value, StandardCharsets.UTF_8));
    assertEquals("body", new String(read.body.value, StandardCharsets.UTF_8));
  }

  @Test
  void authRequestWritesItsBerLayout() throws Exception {
    AuthRequest request = new AuthRequest();
    request.userName = "dbc";
    request.logonData = hex(1, 2);
    BerWriter out = new BerWriter();
    request.encode(out);
    // The outer 0x30 of length 11 holds a 0x30 of length 5 (0x04, 3, dbc) and then a 0x03 of
    // length 2 holding the bytes 1 and 2.
    assertArrayEquals(hex(0x30, 11, 0x30, 5, 0x04, 3, 'd', 'b', 'c', 0x03, 2, 1, 2), out.toByteArray());

    request.userName = "u".repeat(200);
    request.logonData = new byte[300];
    BerWriter longOut = new BerWriter();
    request.encode(longOut);
    byte[] encoded = longOut.toByteArray();
    // Lengths over 127 take the long form, 0x81 and one byte or 0x82 and two. Inner is 3 + 200 =
    // 203, logon is 4 + 300 = 304, and outer is 3 + 203 + 304 = 510, written as 0x82, 1, 254.
    int inner = 3 + 200, logon = 4 + 300, outer = 3 + inner + logon;
    assertArrayEquals(hex(0x30, 0x82, outer >> 8, outer & 0xff, 0x30, 0x81, inner, 0x04, 0x81, 200), Arrays.copyOf(encoded, 10));
    // The logon element starts after the outer header (4), the inner header (3) and the 203 inner
    // bytes, and 300 is written as 1, 44 because 256 + 44 = 300.
    assertArrayEquals(hex(0x03, 0x82, 1, 44), Arrays.copyOfRange(encoded, 4 + 3 + inner, 4 + 3 + inner + 4));
    // The outer header is four bytes, so the total is 4 + 510 = 514.
    assertEquals(4 + outer, encoded.length);
  }

  @Test
  void crc32IsTheStandardCrc() {
    Crc32 crc = new Crc32();
    byte[] data = bytes("123456789");
    crc.updateBytes(data, 0, data.length);
    // 0xCBF43926 is the standard CRC-32 check value for the ASCII digits 123456789. Block and
    // byte-at-a-time updates must agree, and reset brings the value back to 0.
    assertEquals(0xCBF43926, crc.getValue());
    crc.reset();
    for (byte b : data)
      crc.updateByte(b);
    assertEquals(0xCBF43926, crc.getValue());
    crc.reset();
    assertEquals(0, crc.getValue());
  }

  @Test
  void defaultCodecFramesItsBody() throws Exception {
    DefaultCodec codec = new DefaultCodec();
    codec.body = bytes("xy");
    BerWriter out = new BerWriter();
    codec.encode(out);
    DefaultCodec read = new DefaultCodec();
    // The read consumes four bytes in all: the two body bytes and two bytes of framing.
    assertEquals(4, read.read(out.toBytes(), 0));
    assertArrayEquals(bytes("xy"), read.body);
  }
}
