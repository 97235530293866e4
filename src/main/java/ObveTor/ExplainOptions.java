package ObveTor;

import java.util.Map;

/**
 * The options of an EXPLAIN: its properties (FORMAT, FileName, EmulatedRowCount) and whether
 * the plan is detailed.
 */
public class ExplainOptions {

  private final Map<String, String> properties;
  private final boolean detailed;

  public ExplainOptions(Map<String, String> properties, boolean detailed) {
    this.properties = properties;
    this.detailed = detailed;
  }

  public String getProperty(String name) {
    // Gives null for a property not given; the map decides whether case matters.
    return properties.get(name);
  }

  public boolean isDetailed() {
    return detailed;
  }
}
