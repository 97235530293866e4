package ObveTor;

/**
 * Connection properties asked for by the SQL layer, each read by its name.
 */
public enum ConnectionProperty {
  /**
   * Each constant is read by its name, so renaming one changes the property asked for.
   */
  UseRSBTime, ExpandAsteriskColumn
}
