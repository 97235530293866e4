package ObveTor;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the plan of a SELECT as entries (operation, source and, when detailed, the columns)
 * that each format writes its own way.
 */
public abstract class BasePlanWriter implements PlanWriter {

  private final int maxLength;
  protected final boolean pretty;
  private boolean detailed;

  /**
   * maxLength cuts the plan text, -1 for no limit; pretty puts entries on lines of their own. The
   * file name has already chosen the format; the writer makes the text and writes no file.
   */
  protected BasePlanWriter(int maxLength, String fileName, boolean pretty) {
    this.maxLength = maxLength;
    this.pretty = pretty;
  }

  public void setDetailed(boolean detailed) {
    this.detailed = detailed;
  }

  public boolean isDetailed() {
    return detailed;
  }

  @Override
  public String write(QueryCommand command) {
    List<String[]> entries = new ArrayList<String[]>();
    // A null command or query gives the single entry operation=NONE.
    ParsedStatement statement = command == null || command.getQuery() == null ? null : command.getQuery().getStatement();
    entries.add(new String[]{"operation", statement == null ? "NONE" : statement.getType().name()});
    if (statement instanceof SelectStatement) {
      SelectStatement select = (SelectStatement) statement;
      entries.add(new String[]{"source", sourceName(select.getSource())});
      // Columns appear only when detailed is set; an item that is not a NamedExpression shows as
      // "?".
      if (detailed && select.getItems() != null) {
        StringBuilder columns = new StringBuilder();
        for (Expression item : select.getItems())
          columns.append(columns.length() == 0 ? "" : ", ").append(item instanceof NamedExpression ? ((NamedExpression) item).getName() : "?");
        entries.add(new String[]{"columns", columns.toString()});
      }
    }
    String text = format(entries);
    // The limit applies to the formatted text, markup included. For example, maxLength 10 keeps
    // the first 10 characters, and -1 keeps all of them.
    return maxLength >= 0 && text.length() > maxLength ? text.substring(0, maxLength) : text;
  }

  private static String sourceName(TableReference source) {
    if (source == null)
      return "";
    // A subquery source shows as its own source name in parentheses, nested as deep as the
    // subqueries go.
    if (source.isSubquery())
      return "(" + sourceName(source.getSubquery()) + ")";
    if (source.isCteReference())
      return source.getCte().getName();
    // The table name is joined with a qualifier that is itself built from the schema and the
    // catalog.
    return PlatformRegistry.joinQualifier(source.getTable(), PlatformRegistry.joinQualifier(source.getSchema(), source.getCatalog()));
  }

  protected abstract String format(List<String[]> entries);

  /** Escapes &lt; &gt; &amp; and quotes for XML and HTML. */
  protected static String escapeMarkup(String text) {
    // & is replaced first, so the & of the entities added next is not escaped again.
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
