/*
 * Holds one string that getValue returns, null by default.
 */
package ObveTor;

class ValueHolder {

  private String value;

  ValueHolder() {
  }

  public String getValue() {
    return value;
  }
}
