package ObveTor;

/**
 * The head of a chained codec: an OCTET STRING of bytes.
 */
class HeadCodec extends BaseCodec {
}
