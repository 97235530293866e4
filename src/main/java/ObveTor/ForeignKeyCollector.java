package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the ForeignKeyInfo rows read from metadata, in order.
 */
public class ForeignKeyCollector extends ArrayList<ForeignKeyInfo> {

  @Override
  public ForeignKeyInfo[] toArray() {
    // A typed array, so callers need no cast; an empty collector gives length 0.
    return toArray(new ForeignKeyInfo[0]);
  }
}
