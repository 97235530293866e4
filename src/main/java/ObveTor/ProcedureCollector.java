package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the ProcedureInfo rows read from metadata, in order.
 */
public class ProcedureCollector extends ArrayList<ProcedureInfo> {

  @Override
  public ProcedureInfo[] toArray() {
    // Gives a typed array in list order, instead of ArrayList's Object[].
    return toArray(new ProcedureInfo[0]);
  }
}
