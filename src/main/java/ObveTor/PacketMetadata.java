package ObveTor;

/**
 * The metadata of a packet.
 */
class PacketMetadata extends RecordSection {
}
