package ObveTor;

/**
 * The core operation that selects from a pseudo table, as ClassRegistry resolves it by name.
 */
public class PseudoTableSelect {
}
