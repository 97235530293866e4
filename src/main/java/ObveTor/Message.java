package ObveTor;

/**
 * A message for the user of a session.
 */
public class Message {

  private final String text;

  private Message(String text) {
    this.text = text;
  }

  /**
   * The only way to make one, since the constructor is private.
   */
  public static Message of(String text) {
    return new Message(text);
  }

  public String getText() {
    return text;
  }
}
