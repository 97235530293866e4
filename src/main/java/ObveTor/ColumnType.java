package ObveTor;

/**
 * How a column's values are stored in an index.
 */
public interface ColumnType {
}
