package ObveTor;

/**
 * Where a bound came from.
 */
public enum PropagationSource {
  /**
   * The only constant, so every bound carries this source.
   */
  ValuePropagation
}
