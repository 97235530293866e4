/*
 * Renders plan entries as an XML document under a plan root, with one element per entry named by
 * its name and holding its escaped value. When pretty, each element goes on its own indented line
 * and the closing root tag on its own line.
 */
package ObveTor;

import java.util.List;

/**
 * The plan as an XML document.
 */
public class XmlPlanWriter extends BasePlanWriter {

  public XmlPlanWriter(int maxLength, String fileName, boolean pretty) {
    super(maxLength, fileName, pretty);
  }

  @Override
  protected String format(List<String[]> entries) {
    StringBuilder xml = new StringBuilder("<plan>");
    for (String[] entry : entries)
      xml.append(pretty ? "\n  " : "").append('<').append(entry[0]).append('>').append(escapeMarkup(entry[1]))
          .append("</").append(entry[0]).append('>');
    return xml.append(pretty ? "\n</plan>" : "</plan>").toString();
  }
}
