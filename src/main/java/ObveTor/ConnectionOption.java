package ObveTor;

/**
 * Switches of a connection, each read from the connection property of the same name.
 */
public enum ConnectionOption {
  /**
   * Each constant's name is the property name read, so renaming one changes what is read.
   */
  ParseSql, FlexibleSchema, SupportsDateLiterals, UseInternalName, UseMappedInput
}
