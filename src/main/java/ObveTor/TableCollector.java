package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the TableInfo rows read from metadata, in order.
 */
public class TableCollector extends ArrayList<TableInfo> {

  @Override
  public TableInfo[] toArray() {
    // The typed override gives callers a TableInfo[] instead of an Object[], in list order.
    return toArray(new TableInfo[0]);
  }
}
