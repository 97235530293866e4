package ObveTor;

/**
 * Reads and converts the values of one column: the column, the converter and the processor for
 * its values.
 */
public abstract class ColumnValueAccessor {

  protected ColumnInfo column;
  protected ValueConverter converter;
  protected ValueProcessor processor;
  protected boolean useRsbTime;

  /** Values of columns with no name are read with the connection's input converter. */
  protected static ValueProcessor createUnnamedProcessor(DriverConnection conn) {
    return new ValueProcessor(conn.getInputConverter());
  }

  /** Values of named columns are read with the connection's output converter. */
  protected static ValueProcessor createNamedProcessor(DriverConnection conn) {
    return new ValueProcessor(conn.getOutputConverter());
  }

  /** Keeps the column and takes the processor for a named or an unnamed column. */
  public void initialize(ColumnInfo column, ValueProcessor unnamedProcessor, ValueProcessor namedProcessor) {
    this.column = column;
    // A null column, or one whose name is null or empty, takes the unnamed processor; only a named
    // column takes the named one.
    this.processor = column != null && !PlatformRegistry.isNullOrEmpty(column.getName()) ? namedProcessor : unnamedProcessor;
    // The converter always comes from the chosen processor, so the two never disagree.
    this.converter = processor.getConverter();
  }

  public void setUseRsbTime(boolean useRsbTime) {
    this.useRsbTime = useRsbTime;
  }

  public abstract Object convert(Object value, int type, int scale) throws LookupException;
}
