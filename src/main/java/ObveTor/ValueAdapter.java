/*
 * A node factory that builds nodes from JSON text and attaches the session given at construction
 * when configuring them.
 */
package ObveTor;

class ValueAdapter implements NodeFactory {

  private final Session session;

  public ValueAdapter(Session session) {
    this.session = session;
  }

  @Override
  public Node create(String json) {
    return new Node(json);
  }

  @Override
  public void configure(Node node) {
    node.setSession(session);
  }

}
