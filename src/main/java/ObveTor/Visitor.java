package ObveTor;

/**
 * Visits a Visitable with a parameter of type P, giving a result of type R.
 */
public interface Visitor<R, P> {
}
