package ObveTor;

/**
 * Adds nothing beyond BaseSettings.
 */
public class DefaultProviderSettings extends ProviderSettings {

  public DefaultProviderSettings() {
  }
}
