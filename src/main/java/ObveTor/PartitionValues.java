package ObveTor;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of a column index, one for each partition.
 */
public class PartitionValues {

  private final List<PartitionValue> values = new ArrayList<PartitionValue>();

  public int size() {
    return values.size();
  }

  /**
   * The value is returned as Object.
   */
  public Object getValue(int index) {
    return values.get(index);
  }

  /** Sets the value of a partition, or adds it as the next one. */
  public void setValue(int index, PartitionValue value) {
    // Only the next index appends; a larger one throws. With size 3, indexes 0 to 3 are accepted.
    if (index == values.size())
      values.add(value);
    else
      values.set(index, value);
  }
}
