package ObveTor;

/**
 * Where an error comes from.
 */
public enum ErrorCategory {
  DATA_SOURCE
}
