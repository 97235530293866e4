package ObveTor;

/**
 * The core operation that deletes from a pseudo table, as ClassRegistry resolves it by name.
 */
public class PseudoTableDelete {
}
