package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the CatalogInfo rows read from metadata, in order.
 */
public class CatalogCollector extends ArrayList<CatalogInfo> {

  @Override
  public CatalogInfo[] toArray() {
    return toArray(new CatalogInfo[0]);
  }
}
