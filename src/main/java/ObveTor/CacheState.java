package ObveTor;

/**
 * How much of a list a cache holds: nothing, some entries, or all of them.
 */
public enum CacheState {
  /**
   * Under Partial a missing entry may still exist, so a miss proves nothing.
   */
  Empty, Partial, Full
}
