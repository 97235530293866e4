package ObveTor;

/**
 * Turns a converted value into the text a character target takes, with the converter it reads
 * values by.
 */
public class ValueProcessor {

  private final ValueConverter converter;

  public ValueProcessor(ValueConverter converter) {
    this.converter = converter;
  }

  public ValueConverter getConverter() {
    return converter;
  }

  public Object process(Object value) {
    // The result matches ValueConverter.format: dates use their format, decimals are written
    // plain, and null stays null.
    return converter.format(value);
  }
}
