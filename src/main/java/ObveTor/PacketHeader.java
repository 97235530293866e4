package ObveTor;

/**
 * The header of a packet: one byte, the variant, which says which body follows.
 */
class PacketHeader extends RecordSection {

  public int variant;

  @Override
  public void write(BerWriter writer) {
    value = new byte[]{(byte) variant};
    super.write(writer);
  }

  @Override
  public int read(byte[] data, int offset) {
    offset = super.read(data, offset);
    // variant is set only once the record is complete; the byte is read as signed.
    if (complete)
      variant = value[0];
    return offset;
  }
}
