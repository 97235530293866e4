package ObveTor;

import java.util.ArrayList;

/**
 * Gathers the columns read from metadata, in order.
 */
public class ColumnCollector extends ArrayList<ColumnInfo> {

  @Override
  public ColumnInfo[] toArray() {
    return toArray(new ColumnInfo[0]);
  }

  /** The column of that name, in any case, or null. */
  public ColumnInfo getColumn(String name) {
    // The first column whose name matches by isSameName wins.
    for (ColumnInfo column : this) {
      if (PlatformRegistry.isSameName(column.getName(), name))
        return column;
    }
    return null;
  }

  public boolean hasColumn(String name) {
    return getColumn(name) != null;
  }

  public String getColumnAttribute(String name, String attribute) {
    // An unknown name makes this and isReadOnly throw NullPointerException, so check hasColumn
    // first.
    return getColumn(name).getAttribute(attribute);
  }

  public boolean isReadOnly(String name) {
    return getColumn(name).isReadOnly();
  }
}
