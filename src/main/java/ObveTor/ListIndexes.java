package ObveTor;

/**
 * The core operation that lists the indexes of a table, as ClassRegistry resolves it by name.
 */
public class ListIndexes {
}
