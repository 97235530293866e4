package ObveTor;

/**
 * Connection info that also carries the configuration, the query logger and what results are
 * formatted with.
 */
public interface ExtendedConnectionInfo extends ConnectionInfo {
  ConnectionConfig getConfig();
  Logger getQueryLogger();
  /**
   * Gives the ValueConverter that results are formatted with.
   */
  ValueConverter getResultOptions();
}
