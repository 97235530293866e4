package ObveTor;

import org.json.JSONTokener;

/**
 * A JSON value read from text (a JSONObject, JSONArray, String, Number, Boolean or
 * JSONObject.NULL), bound to the session it belongs to.
 */
public class Node {

  private final Object value;
  private Session session;

  public Node(String json) {
    // Only the first JSON value is read, and any text after it is left unread; bad text throws
    // JSONException.
    this.value = new JSONTokener(json).nextValue();
  }

  public Object getValue() {
    return value;
  }

  public Session getSession() {
    return session;
  }

  public void setSession(Session session) {
    this.session = session;
  }
}
