package ObveTor;

/**
 * What a parsed statement does; UNPARSED when it was not parsed.
 */
public enum StatementType {
  /**
   * A collector rejects UNPARSED when a command is present, and returns an empty map when there is
   * none.
   */
  UNPARSED, SELECT, INSERT, UPSERT, UPDATE, DELETE, GETDELETED
}
