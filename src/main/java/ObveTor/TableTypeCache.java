package ObveTor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cached tables of one table type, with how much of the list it holds.
 */
class TableTypeCache {

  private final String tableType;
  private final MetadataSource source;
  /**
   * The state starts Empty. invalidate(null) sets it back to Empty, and invalidate(name) sets
   * Partial. Full is only ever set by code outside this class, through this package-visible field.
   */
  CacheState state = CacheState.Empty;
  /**
   * The map is synchronized and keeps insertion order, so getEntries(null) lists tables in the
   * order they were put. The field is not final because copy() replaces it.
   */
  private Map<String, Object> entries = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

  TableTypeCache(String tableType, MetadataSource source) {
    this.tableType = tableType;
    this.source = source;
  }

  public String getTableType() {
    return tableType;
  }

  public MetadataSource getSource() {
    return source;
  }

  /** Puts the table last, replacing an entry of the same name. */
  public void put(String name, Object item) {
    String key = MetadataUtil.normalizeName(name);
    // Removing the key first moves a replaced table to the end. A plain put on a LinkedHashMap
    // would keep the old position.
    entries.remove(key);
    entries.put(key, item);
  }

  /**
   * All tables (name null) when the list is full, or the named one when it is cached; a miss
   * gives an empty list when full. Otherwise null: the caller must ask the source.
   */
  public List<Object> getEntries(String name) {
    List<Object> result = new ArrayList<Object>();
    if (name == null) {
      if (state != CacheState.Full)
        return null;
      // Iterating a synchronized map requires holding its lock. Without it, a concurrent put could
      // break the copy.
      synchronized (entries) {
        result.addAll(entries.values());
      }
      return result;
    }
    Object item = entries.get(MetadataUtil.normalizeName(name));
    if (item != null)
      result.add(item);
    // Under Full, a miss is a known absence and gives an empty list. Under Empty or Partial, a
    // miss is unknown and gives null.
    return result.isEmpty() && state != CacheState.Full ? null : result;
  }

  /** A cache of the same type and source holding a copy of these tables, in the same state. */
  TableTypeCache copy() {
    TableTypeCache copy = new TableTypeCache(tableType, source);
    copy.state = state;
    copy.entries = MetadataUtil.copyMap(entries);
    return copy;
  }

  /** Drops one table, leaving the list partial, or all of them (name null). */
  public void invalidate(String name) {
    if (name == null) {
      entries.clear();
      state = CacheState.Empty;
    } else {
      entries.remove(MetadataUtil.normalizeName(name));
      // Dropping a single table always marks the list Partial, even when the state was Empty.
      state = CacheState.Partial;
    }
  }
}
