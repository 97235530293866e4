package ObveTor;

/**
 * The body of a variant 0 packet.
 */
class LegacyPacketBody extends RecordSection {
}
