/*
 * Encodes and decodes a record made of a header section, a body section and a trailing int length.
 * A write collects every part in a scratch writer and hands the bytes on in one write call, while
 * a read fills the sections in order.
 */
package ObveTor;

/**
 * Record codec made of two record sections followed by a trailing length.
 */
class PairedRecordCodec extends RecordCodecBase {
    RecordSection header = new RecordSection();
    RecordSection body = new RecordSection();

    public PairedRecordCodec() {
        recordLength = 48;
    }

    @Override
    public void writeTo(BerWriter writer) throws ProtocolException {
        BerWriter buffer = new BerWriter();
        header.writeTo(buffer);
        body.writeTo(buffer);
        buffer.writeInt(recordLength);
        writer.write(buffer.toByteArray());
    }

    @Override
    protected int readFrom(byte[] data, int startAt) {
        startAt = header.readFrom(data, startAt);
        // An incomplete section ends the read at the position reached, so later parts are never
        // read from partial input.
        if (!header.complete) {
            return startAt;
        }

        startAt = body.readFrom(data, startAt);
        if (!body.complete) {
            return startAt;
        }

        return readBody(data, startAt);
    }
}
