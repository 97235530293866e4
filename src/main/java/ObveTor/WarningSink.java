package ObveTor;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the warnings a connection leaves for its caller, each with a level and a code.
 */
public class WarningSink {

  private final List<String> messages = new ArrayList<String>();
  private final List<String> codes = new ArrayList<String>();

  public void add(int level, String code, String message) {
    codes.add(code);
    messages.add(message);
  }

  public void add(Message message, MessageLevel level) {
    add(level.ordinal(), level.name(), message.getText());
  }

  public List<String> getMessages() {
    return messages;
  }

  public List<String> getCodes() {
    return codes;
  }
}
