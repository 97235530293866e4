package ObveTor;

/**
 * Handles a tagged pair.
 */
public interface PairHandler {
}
