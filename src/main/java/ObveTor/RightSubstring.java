/*
 * Cuts characters off the right end of a string, using a position and an optional length taken
 * from the parameters.
 */
package ObveTor;

public class RightSubstring extends BaseStringFunction implements StringFunction {
	@Override
	public String apply(String originalString, String[] parameters) throws LookupException {
		if (parameters.length < 1)
			throw new LookupException(PlatformRegistry.getName(this), "You must set one parameter.");

		int trimPosition = PlatformRegistry.toInt(parameters[0], 0);
		int trimLength = -1;
		if (parameters.length > 1)
			trimLength = PlatformRegistry.toInt(parameters[1], -1);

		// A position below zero, or one not less than the string length, leaves the string as it
		// is. For "abcdef", position 2 alone gives "abcd", while position 1 with length 2 gives
		// substring(3, 5), which is "de".
		if (trimPosition >= 0 && originalString.length() > trimPosition) {
			if (trimLength < 0) {
				originalString = originalString.substring(0, originalString.length() - trimPosition);
			} else {
				trimLength = Math.min(originalString.length(), trimPosition + trimLength);
				originalString = originalString.substring(originalString.length() - trimLength,
						originalString.length() - trimPosition);
			}
		}

		return originalString;
	}

}
