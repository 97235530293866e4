package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the ProcedureColumnInfo rows read from metadata, in order.
 */
public class ProcedureColumnCollector extends ArrayList<ProcedureColumnInfo> {

  /**
   * Gives a typed array rather than Object[], so callers read ProcedureColumnInfo elements without
   * casting.
   */
  @Override
  public ProcedureColumnInfo[] toArray() {
    return toArray(new ProcedureColumnInfo[0]);
  }
}
