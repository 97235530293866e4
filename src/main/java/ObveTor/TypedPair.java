/*
 * A ValuePair that holds the two given values and sets its kind to 4.
 */
package ObveTor;

public class TypedPair extends ValuePair
{
	public TypedPair(Object cat, Object schem)	{
		super(cat, schem);
		this.setKind(4);
	}
}
