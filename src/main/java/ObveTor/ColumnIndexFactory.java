package ObveTor;

/**
 * Builds the index of one column: each cell is added to the value of its partition.
 */
public abstract class ColumnIndexFactory {

  private final ColumnInfo info;
  private final ColumnType columnType;

  /**
   * parent is not kept.
   */
  protected ColumnIndexFactory(IndexOwner parent, ColumnInfo info, ColumnType columnType) {
    this.info = info;
    this.columnType = columnType;
  }

  public ColumnInfo getInfo() { return info; }
  public ColumnType getColumnType() { return columnType; }

  /** Adds the cell to the value of its partition and keeps what that gives; skipped partitions get empty values. */
  public void index(PartitionValues partitionValues, int partition, CellValue cell) throws Exception {
    // Gaps are filled before the target partition. For example, with size 2 and partition 5,
    // indexes 2, 3 and 4 get fresh values first.
    for (int skipped = partitionValues.size(); skipped < partition; skipped++)
      partitionValues.setValue(skipped, getPartitionValue(partitionValues, skipped, true));
    PartitionValue value = getPartitionValue(partitionValues, partition, true);
    // addValue's result is cast to PartitionValue, so an implementation must return one.
    partitionValues.setValue(partition, (PartitionValue) addValue(value, cell));
  }

  protected abstract PartitionValue getPartitionValue(PartitionValues partitionValues, int index, boolean initialize);

  protected abstract CellValue addValue(PartitionValue partitionValue, CellValue value) throws Exception;

  /** The java.sql.Types type of the indexed values. */
  public abstract int getValueType();
}
