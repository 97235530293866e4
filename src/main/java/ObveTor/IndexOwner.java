package ObveTor;

/**
 * What a column index belongs to, such as a table's index set.
 */
public interface IndexOwner {
}
