/*
 * Holds an int value with a boolean flag that starts false and can be changed.
 */
package ObveTor;

class FlaggedInt {
	int value;
	boolean flag = false;

	FlaggedInt(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
