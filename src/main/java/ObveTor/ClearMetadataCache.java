package ObveTor;

/**
 * The core operation that clears the metadata cache, as ClassRegistry resolves it by name.
 */
public class ClearMetadataCache {
}
