package ObveTor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers for the metadata cache.
 */
public final class MetadataUtil {

  private MetadataUtil() {
  }

  /** The key a name is cached under: trimmed and upper case, as names match in any case. */
  public static String normalizeName(String name) {
    // A null name throws. '  orders ' gives 'ORDERS'; toUpperCase follows the default locale.
    return name.trim().toUpperCase();
  }

  /** A synchronized copy that keeps the order of the entries. */
  public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
    // Locks the source so that no code holding that lock can change it during the copy.
    synchronized (map) {
      return Collections.synchronizedMap(new LinkedHashMap<K, V>(map));
    }
  }
}
