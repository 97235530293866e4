/*
 * Renders plan entries as one flat JSON object of string pairs.
 */
package ObveTor;

import java.util.List;

/**
 * The plan as a JSON object.
 */
public class JsonPlanWriter extends BasePlanWriter {

  public JsonPlanWriter(int maxLength, String fileName, boolean pretty) {
    super(maxLength, fileName, pretty);
  }

  @Override
  protected String format(List<String[]> entries) {
    StringBuilder json = new StringBuilder("{");
    for (int i = 0; i < entries.size(); i++) {
      // A comma precedes every entry but the first; an empty list gives {}.
      json.append(i == 0 ? "" : ",").append(pretty ? "\n  " : "");
      // Backslashes are doubled before quotes are escaped, so a"b becomes a\"b and the backslash
      // just added is not doubled again.
      json.append('"').append(entries.get(i)[0]).append("\": \"")
          .append(entries.get(i)[1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    }
    return json.append(pretty ? "\n}" : "}").toString();
  }
}
