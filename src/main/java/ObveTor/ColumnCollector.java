package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the columns read from metadata, in order.
 */
public class ColumnCollector extends ArrayList<ColumnInfo> {

  @Override
  public ColumnInfo[] toArray() {
    return toArray(new ColumnInfo[0]);
  }
}
