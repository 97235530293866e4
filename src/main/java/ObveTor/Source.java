package ObveTor;

/**
 * A source of data.
 */
public interface Source {
}
