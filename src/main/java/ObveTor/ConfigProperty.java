package ObveTor;

/**
 * A named property of a transfer configuration.
 */
public class ConfigProperty {

  private final String name;

  public ConfigProperty(String name) {
    this.name = name;
  }

  /** Whether the property has the name, in any case. */
  public boolean hasName(String name) {
    // Case is ignored, so "FileName" and "filename" match.
    return PlatformRegistry.equalsIgnoreCase(this.name, name);
  }

  public String getName() {
    return name;
  }
}
