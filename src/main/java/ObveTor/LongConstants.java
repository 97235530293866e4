/*
 * Holds shared long values for zero, minus one and one.
 */
package ObveTor;

class LongConstants {

  // internal common constants
  public static long ZERO = 0;
  public static long MINUS_ONE = -1;
  public static long ONE = 1;

}
