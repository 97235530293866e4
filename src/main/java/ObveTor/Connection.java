package ObveTor;

/**
 * A provider connection, as FunctionDef.openConnection hands it out; not java.sql.Connection.
 */
public interface Connection {
}
