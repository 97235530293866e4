package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the IndexInfo rows read from metadata, in order.
 */
public class IndexCollector extends ArrayList<IndexInfo> {

  @Override
  public IndexInfo[] toArray() {
    // Gives a typed array in list order, instead of ArrayList's Object[].
    return toArray(new IndexInfo[0]);
  }
}
