package ObveTor;

/**
 * Makes nodes from JSON text and sets them up.
 */
public interface NodeFactory {
  Node create(String json);

  /**
   * Kept separate from create, so a node can be set up after it is made.
   */
  void configure(Node node);
}
