package ObveTor;

/**
 * Adds nothing beyond ProviderSettings.
 */
public class DefaultProviderSettings extends ProviderSettings {

  public DefaultProviderSettings() {
  }
}
