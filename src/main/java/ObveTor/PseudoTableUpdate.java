package ObveTor;

/**
 * The core operation that updates a pseudo table, as ClassRegistry resolves it by name.
 */
public class PseudoTableUpdate {
}
