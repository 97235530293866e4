package ObveTor;

/**
 * An item that an upload moves.
 */
public interface Item {
}
