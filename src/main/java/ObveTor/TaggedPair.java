/*
 * A key-value pair that also carries a PairHandler.
 */
package ObveTor;

class TaggedPair extends ValuePair {
	private PairHandler handler;

	public TaggedPair(Object key, Object value, PairHandler handler) {
		super(key, value);
		this.handler = handler;
	}
}
