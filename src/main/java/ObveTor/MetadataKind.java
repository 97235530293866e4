package ObveTor;

/**
 * The kinds of metadata a cache holds.
 */
public enum MetadataKind {
  /**
   * The names are capitalized; valueOf needs them in exactly that case.
   */
  Tables, Views, Procedures, Functions
}
