package ObveTor;

/**
 * What a rewrite or an upload runs in: the scope that expressions made in it belong to.
 */
public class Context {

  private final Object scope;

  public Context() {
    // With no scope, expressions made in this context belong to none.
    this(null);
  }

  public Context(Object scope) {
    this.scope = scope;
  }

  public Object getScope() {
    return scope;
  }
}
