package ObveTor;

/**
 * The core operation that runs an operation, as ClassRegistry resolves it by name.
 */
public class ExecOperation {
}
