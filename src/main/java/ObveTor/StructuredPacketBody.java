package ObveTor;

/**
 * The body of a variant 2 packet.
 */
class StructuredPacketBody extends RecordSection {
}
