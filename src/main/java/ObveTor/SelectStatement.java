package ObveTor;

/**
 * A SELECT: its items and the source it reads from.
 */
public class SelectStatement extends ParsedStatement {

  private final ExpressionList items;
  private final TableReference source;

  public SelectStatement(ExpressionList items, TableReference source) {
    // The type is always SELECT, and the second ParsedStatement argument is always null.
    super(StatementType.SELECT, null);
    this.items = items;
    this.source = source;
  }

  public ExpressionList getItems() {
    return items;
  }

  public TableReference getSource() {
    return source;
  }
}
