package ObveTor;

import java.util.ArrayList;
import java.util.List;

/**
 * The text values of a varchar column in one partition, in the order they were indexed.
 */
public class VarcharPartitionValue extends PartitionValue {

  private final List<String> values = new ArrayList<String>();

  public void addValue(CellValue value, String collation, ColumnType columnType) {
    // Collation and column type are not used. Values keep their indexing order, and duplicates are
    // kept.
    values.add(String.valueOf(value.getValue()));
  }

  public List<String> getValues() {
    return values;
  }

  @Override
  public Object getValue() {
    return values;
  }

  @Override
  public boolean isNull() {
    // An empty list reads as null, as in a partition that received only null cells.
    return values.isEmpty();
  }
}
