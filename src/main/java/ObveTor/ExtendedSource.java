package ObveTor;

/**
 * Adds no members to Source.
 */
public interface ExtendedSource extends Source {
  // No new public members.
}
