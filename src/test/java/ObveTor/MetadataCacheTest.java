/*
 * Exercises the metadata cache against a live connection that is opened before each test and
 * closed after it, storing entries per metadata kind and reading them back. A listing with no name
 * returns null until that kind's state is set to Full, while a lookup by name can answer from
 * whatever was stored. Once a kind is Full, an absent name yields an empty list rather than null.
 * Tables are also filtered by type, ignoring case, and an untyped table counts as TABLE.
 * Invalidation, refused state downgrades and the independence of copies and clones are checked
 * last.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MetadataCacheTest {

  /**
   * Rebuilt by open() before every test, so no test sees another's cache entries or states.
   */
  TeradataConnection2 conn;
  MetadataCache cache;

  @BeforeEach
  void open() throws Exception {
    conn = TeradataConnectionTest.connect("");
    // The catalog and schema strings match those used by table() and proc(), so every entry built
    // below belongs to this cache's catalog.
    cache = new MetadataCache(new CatalogInfo("Teradata", "PUBLIC", null), conn);
  }

  @AfterEach
  void close() throws Exception {
    conn.close();
  }

  /**
   * A null type is allowed here; the lookups below treat such an entry as a TABLE.
   */
  static TableInfo table(String name, String type) {
    return new TableInfo("Teradata", "PUBLIC", name, type, "", "", false, null);
  }

  /**
   * The same procedure object is also stored as a function later, so one info type serves both
   * kinds.
   */
  static ProcedureInfo proc(String name) {
    return new ProcedureInfo("Teradata", "PUBLIC", name, "1", "", null);
  }

  @Test
  void tablesAreCachedUnderTheirType() {
    TableInfo orders = table("ORDERS", "TABLE");
    TableInfo view = table("V", "VIEW");
    TableInfo untyped = table("T", null);
    cache.putEntry(MetadataKind.Tables, "ORDERS", orders);
    cache.putEntry(MetadataKind.Tables, "V", view);
    cache.putEntry(MetadataKind.Tables, "T", untyped);
    // Without Full the cache cannot know it holds every table, so a type-filtered listing returns
    // null rather than a possibly incomplete list.
    assertNull(cache.getEntries(MetadataKind.Tables, null, new String[]{"VIEW"}), "not full yet");
    cache.setState(MetadataKind.Tables, CacheState.Full, null);
    // The lowercase "view" still matches VIEW, so type names are compared without case.
    assertEquals(List.of(view), cache.getEntries(MetadataKind.Tables, null, new String[]{"view"}));
    // The untyped T comes back under TABLE, after ORDERS, in the order the entries were put.
    assertEquals(List.of(orders, untyped), cache.getEntries(MetadataKind.Tables, null, new String[]{"TABLE"}));
    assertTrue(cache.getEntries(MetadataKind.Tables, null, null).containsAll(List.of(orders, view, untyped)));
    // Names are matched without case as well: "orders" finds ORDERS.
    assertEquals(List.of(orders), cache.getEntries(MetadataKind.Tables, "orders", new String[]{"TABLE"}));
    assertEquals(List.of(), cache.getEntries(MetadataKind.Tables, "missing", new String[]{"TABLE"}));
    // An unknown type is rejected at insert time, so it never reaches the cache.
    Exception e = assertThrows(IllegalArgumentException.class, () -> cache.putEntry(MetadataKind.Tables, "X", table("X", "ALIEN")));
    assertEquals("The table type 'ALIEN' is not supported!", e.getMessage());
  }

  @Test
  void proceduresAndFunctionsAnswerOnlyWhatTheyKnow() {
    ProcedureInfo a = proc("A"), b = proc("B");
    cache.putEntry(MetadataKind.Procedures, "a", a);
    cache.putEntry(MetadataKind.Procedures, "b", b);
    // Entries exist but the state is not Full, so both the full listing and an unknown name return
    // null.
    assertNull(cache.getEntries(MetadataKind.Procedures, null, null));
    assertNull(cache.getEntries(MetadataKind.Procedures, "c", null));
    // A stored name is answered even while the kind is only partly loaded, and the lookup ignores
    // case.
    assertEquals(List.of(a), cache.getEntries(MetadataKind.Procedures, "A", null));
    cache.setState(MetadataKind.Procedures, CacheState.Full, null);
    assertEquals(List.of(), cache.getEntries(MetadataKind.Procedures, "c", null));
    // Putting "a" again moves it to the end of the listing order, which gives b then a below.
    cache.putEntry(MetadataKind.Procedures, "a", a);
    assertEquals(List.of(b, a), cache.getEntries(MetadataKind.Procedures, null, null));

    cache.putEntry(MetadataKind.Functions, "f", a);
    // Functions keep their own state: Procedures being Full does not make Functions listable.
    assertNull(cache.getEntries(MetadataKind.Functions, null, null));
    cache.setState(MetadataKind.Functions, CacheState.Full, null);
    assertEquals(List.of(a), cache.getEntries(MetadataKind.Functions, null, null));
    // A kind that was never filled or marked returns null.
    assertNull(cache.getEntries(MetadataKind.Views, null, null));
  }

  @Test
  void invalidateDropsEntriesAndStates() throws Exception {
    cache.putEntry(MetadataKind.Procedures, "a", proc("A"));
    cache.putEntry(MetadataKind.Procedures, "b", proc("B"));
    cache.setState(MetadataKind.Procedures, CacheState.Full, null);
    // Removing one name drops the kind from Full back to partial, so the listing returns null
    // again.
    cache.invalidate(MetadataKind.Procedures, "A");
    assertNull(cache.getEntries(MetadataKind.Procedures, null, null), "partial after one removal");
    assertNull(cache.getEntries(MetadataKind.Procedures, "a", null));
    assertEquals(1, cache.getEntries(MetadataKind.Procedures, "b", null).size());
    // A null name clears every entry of the kind, not just its state.
    cache.invalidate(MetadataKind.Procedures, null);
    assertNull(cache.getEntries(MetadataKind.Procedures, "b", null));

    cache.putEntry(MetadataKind.Functions, "f", proc("F"));
    cache.invalidate(MetadataKind.Functions, "f");
    assertNull(cache.getEntries(MetadataKind.Functions, "f", null));

    TeradataConnectionTest.run(conn, "CREATE TABLE CARGO (ID INT)");
    // The entry comes from the connection's own table lookup, so real catalog info is cached next
    // to the hand-made view.
    cache.putEntry(MetadataKind.Tables, "CARGO", conn.getTables2(null, null, "cargo", null)[0]);
    cache.putEntry(MetadataKind.Tables, "V", table("V", "VIEW"));
    cache.setState(MetadataKind.Tables, CacheState.Full, null);
    // Asking for Partial after Full is ignored, as the next assertion shows.
    cache.setState(MetadataKind.Tables, CacheState.Partial, null);
    assertEquals(1, cache.getEntries(MetadataKind.Tables, null, new String[]{"TABLE"}).size(), "setState never moves Full down");
    // After this removal the name lookup returns null, and Tables is no longer Full.
    cache.invalidate(MetadataKind.Tables, "CARGO");
    assertNull(cache.getEntries(MetadataKind.Tables, "cargo", new String[]{"TABLE"}));
    // Invalidating under Views also removes the VIEW entry stored under Tables.
    cache.invalidate(MetadataKind.Views, "V");
    assertNull(cache.getEntries(MetadataKind.Tables, "V", new String[]{"VIEW"}));
  }

  @Test
  void copiesChangeApartFromTheOriginal() throws Exception {
    ProcedureInfo a = proc("A");
    cache.putEntry(MetadataKind.Procedures, "a", a);
    cache.setState(MetadataKind.Procedures, CacheState.Full, null);
    cache.putEntry(MetadataKind.Functions, "f", a);
    // The copy gets its own entries: adding b to it leaves the original with only a.
    MetadataCache copy = cache.copy();
    // The clone shares the connection, but clearing its Functions still leaves the original's
    // function in place.
    MetadataCache clone = (MetadataCache) cache.clone();
    assertEquals(List.of(a), copy.getEntries(MetadataKind.Procedures, null, null));
    assertSame(cache.getConnection(), clone.getConnection());
    copy.putEntry(MetadataKind.Procedures, "b", proc("B"));
    clone.invalidate(MetadataKind.Functions, null);
    assertEquals(List.of(a), cache.getEntries(MetadataKind.Procedures, null, null));
    assertEquals(2, copy.getEntries(MetadataKind.Procedures, null, null).size());
    assertEquals(List.of(a), cache.getEntries(MetadataKind.Functions, "f", null));
  }
}
