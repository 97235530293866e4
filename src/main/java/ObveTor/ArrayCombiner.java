package ObveTor;

import java.util.ArrayList;
import java.util.List;

/** Concatenates two string arrays and applies a combine operation to the result.
*/
public abstract class ArrayCombiner {

  // Constructor.
  public ArrayCombiner() {
  }

  // Performs combine operation.
  public abstract String apply(String[] values) throws LookupException;

  // Concatenates both arrays and applies the combine operation.
  public String combine(String[] oldValue, String[] newValue) throws LookupException {
    // Old values come first, then new ones, so duplicates are kept and order is preserved: {"a"}
    // and {"b","a"} give {"a","b","a"}.
    List list = new ArrayList();

    // A null old array counts as empty.
    if (oldValue != null && oldValue.length > 0)
      for (String s : oldValue)
        list.add(s);

    // The new array must not be null; unlike the old one it is not checked.
    if (newValue.length > 0)
      for (String s : newValue)
        list.add(s);

    return apply((String[]) list.toArray(new String[0]));
  }
}
