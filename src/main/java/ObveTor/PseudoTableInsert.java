package ObveTor;

/**
 * The core operation that inserts into a pseudo table, as ClassRegistry resolves it by name.
 */
public class PseudoTableInsert {
}
