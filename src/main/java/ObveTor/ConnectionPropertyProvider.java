package ObveTor;

/**
 * A table of connection property descriptions, 19 strings a property.
 */
interface ConnectionPropertyProvider {
  /**
   * The array length is a multiple of 19, one group of 19 strings per property.
   */
  String[] getProperties();
}
