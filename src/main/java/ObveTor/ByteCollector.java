package ObveTor;

import java.io.ByteArrayOutputStream;

/**
 * Collects bytes read from a stream.
 */
public class ByteCollector extends ByteArrayOutputStream {
}
