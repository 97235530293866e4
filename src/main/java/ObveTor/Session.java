package ObveTor;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's session with the provider: the attributes kept for it between commands.
 */
public class Session {

  private final Map<String, Object> attributes = new HashMap<String, Object>();

  /**
   * Returns the live map, so callers change the session's attributes directly.
   */
  public Map<String, Object> getAttributes() {
    return attributes;
  }
}
