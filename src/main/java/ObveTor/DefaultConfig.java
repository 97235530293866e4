package ObveTor;

/**
 * The configuration shared by providers that have no source of their own: identifiers quoted
 * with double quotes, as Teradata SQL quotes them.
 */
public final class DefaultConfig {

  /**
   * One instance shared by every caller; its fields are final, so no caller can change it.
   */
  private static final Configuration configuration = new Configuration("\"", "\"");

  private DefaultConfig() {
  }

  public static Configuration getConfiguration() {
    return configuration;
  }
}
