package ObveTor;

/**
 * Where a provider's configuration comes from.
 */
public interface ConfigSource {
  /**
   * Gives the configuration whose quotes the provider's SQL uses.
   */
  Configuration getConfiguration();
}
