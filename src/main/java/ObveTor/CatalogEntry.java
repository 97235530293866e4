/*
 * Wraps catalog names as objects.
 */
package ObveTor;

/**
 * One catalog the connection reports.
 */
public class CatalogEntry {

  private final String name;

  public CatalogEntry(String name) {
    this.name = name;
  }

  /**
   * Makes one entry per name, in the same order; no names give an empty array.
   */
  public static CatalogEntry[] of(String[] names) {
    CatalogEntry[] entries = new CatalogEntry[names.length];
    for (int i = 0; i < names.length; i++)
      entries[i] = new CatalogEntry(names[i]);
    return entries;
  }

  public String getName() {
    return name;
  }
}
