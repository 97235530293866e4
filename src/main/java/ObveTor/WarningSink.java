package ObveTor;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the messages of the warnings a connection leaves for its caller.
 */
public class WarningSink {

  private final List<String> messages = new ArrayList<String>();

  public void add(int level, String code, String message) {
    // Only the message text is kept; the level and the code are dropped.
    messages.add(message);
  }

  public void add(Message message, MessageLevel level) {
    // The level is passed on as both its ordinal and its name.
    add(level.ordinal(), level.name(), message.getText());
  }

  public List<String> getMessages() {
    return messages;
  }
}
