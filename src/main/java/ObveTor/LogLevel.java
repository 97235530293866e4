package ObveTor;

/**
 * The level a provider message is logged at.
 */
public enum LogLevel {
}
