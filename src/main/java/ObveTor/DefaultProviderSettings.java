package ObveTor;

/**
 * Adds nothing beyond BaseSettings.
 */
public class DefaultProviderSettings extends BaseSettings {

  public DefaultProviderSettings() {
  }
}
