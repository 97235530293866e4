/*
 * Encodes and decodes a packet made of a header, a body picked by the header's variant (0 gives
 * the legacy body, 2 the structured one, any other value none), metadata and a footer. Writing
 * builds every part into a separate buffer, finishes that buffer with the SEQUENCE packet type,
 * then copies its bytes into the caller's writer.
 */
package ObveTor;

class ChunkedPayloadCodec extends Packet {

	PacketHeader header = new PacketHeader();
	LegacyPacketBody legacyBody = new LegacyPacketBody();
	StructuredPacketBody structuredBody = new StructuredPacketBody();
	PacketMetadata metadata = new PacketMetadata();
	PacketFooter footer = new PacketFooter();

	public ChunkedPayloadCodec() {
		packetType = BerWriter.SEQUENCE;
	}

	@Override
	public void write(BerWriter bb) throws ProtocolException {
		BerWriter ab = new BerWriter();
		header.write(ab);
		if (header.variant == 0)
			legacyBody.write(ab);
		else if (header.variant == 2)
			structuredBody.write(ab);
		metadata.write(ab);
		footer.write(ab);
		ab.finish(packetType);
		bb.write(ab.toBytes());
	}

	@Override
	protected int readBody(byte[] data, int offset) {
		offset = header.read(data, offset);
		// Reading stops at the first part that is not complete and returns the offset reached so
		// far; the remainder is read only once every part has completed.
		if (!header.complete)
			return offset;

		if (header.variant == 0) {
			offset = legacyBody.read(data, offset);
			if (!legacyBody.complete)
				return offset;
		} else if (header.variant == 2) {
			offset = structuredBody.read(data, offset);
			if (!structuredBody.complete)
				return offset;
		}

		offset = metadata.read(data, offset);
		if (!metadata.complete)
			return offset;

		offset = footer.read(data, offset);
		if (!footer.complete)
			return offset;

		return readRemainder(data, offset);
	}

}
