package ObveTor;

/**
 * Replaces the * of a SELECT on a table by the table's columns.
 */
public final class AsteriskExpander {

  private AsteriskExpander() {
  }

  /** A new query with the columns in place of *, or the same query when there is no * to expand. */
  public static ParsedQuery expand(ParsedQuery query, MetadataSource metadata) throws Exception {
    if (!(query.getStatement() instanceof SelectStatement))
      return query;
    SelectStatement select = (SelectStatement) query.getStatement();
    TableReference source = select.getSource();
    // Only a SELECT on a plain table with a select list is expanded; a subquery or CTE source
    // keeps its *.
    if (source == null || !source.isTable() || select.getItems() == null)
      return query;
    ExpressionList items = new ExpressionList();
    boolean changed = false;
    for (Expression item : select.getItems()) {
      // Each * becomes the full column list, so "*, *" lists every column twice.
      if (item instanceof AllColumnsExpression || (item instanceof NamedExpression && "*".equals(((NamedExpression) item).getName()))) {
        for (ColumnInfo column : metadata.getColumns2(source.getCatalog(), source.getSchema(), source.getTable(), null))
          items.add(new NamedExpression(column.getName(), null, source));
        changed = true;
      } else {
        items.add(item);
      }
    }
    // When there was no *, the very same query object is returned.
    return changed ? new ParsedQuery(new SelectStatement(items, source), query.getImplementation()) : query;
  }
}
