/*
 * Renders plan entries as "name: value" text, one per line when pretty and joined by "; "
 * otherwise. For example, (operation, SELECT) and (source, T) give "operation: SELECT; source: T".
 */
package ObveTor;

import java.util.List;

/**
 * The plan as plain text, name: value.
 */
public class TextPlanWriter extends BasePlanWriter {

  public TextPlanWriter(int maxLength, String fileName, boolean pretty) {
    super(maxLength, fileName, pretty);
  }

  @Override
  protected String format(List<String[]> entries) {
    StringBuilder text = new StringBuilder();
    for (String[] entry : entries)
      text.append(text.length() == 0 ? "" : pretty ? "\n" : "; ").append(entry[0]).append(": ").append(entry[1]);
    return text.toString();
  }
}
