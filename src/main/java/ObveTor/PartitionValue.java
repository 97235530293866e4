package ObveTor;

/**
 * What a column index holds for one partition of the rows.
 */
public abstract class PartitionValue extends CellValue {

  protected PartitionValue() {
    // Every partition value passes null to CellValue.
    super(null);
  }
}
