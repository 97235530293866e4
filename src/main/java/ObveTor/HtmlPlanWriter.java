/*
 * Renders plan entries as one HTML table, a row per entry.
 */
package ObveTor;

import java.util.List;

/**
 * The plan as an HTML table.
 */
public class HtmlPlanWriter extends BasePlanWriter {

  public HtmlPlanWriter(int maxLength, String fileName, boolean pretty) {
    super(maxLength, fileName, pretty);
  }

  @Override
  protected String format(List<String[]> entries) {
    StringBuilder html = new StringBuilder("<html><body><table>");
    // Each entry needs two elements: entry[0] fills the th cell, entry[1] the td cell.
    for (String[] entry : entries)
      html.append(pretty ? "\n" : "").append("<tr><th>").append(escapeMarkup(entry[0])).append("</th><td>")
          .append(escapeMarkup(entry[1])).append("</td></tr>");
    // Pretty output only adds a line break before each row and before the closing tags.
    return html.append(pretty ? "\n</table></body></html>" : "</table></body></html>").toString();
  }
}
