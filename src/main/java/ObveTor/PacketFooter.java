package ObveTor;

/**
 * The footer of a packet.
 */
class PacketFooter extends RecordSection {
}
