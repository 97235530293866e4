/*
 * Lets a node accept a visitor and make a copy of itself.
 */
package ObveTor;

public interface Visitable<P> {

	public <R> void accept(Visitor<R, P> visitor) throws Exception;
	
	public Visitable<P> copy();
}
