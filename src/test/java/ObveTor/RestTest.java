/*
 * Checks four separate helpers: name resolution in the singleton class registry, the upload
 * configuration's property checks and listener forwarding, resetting of statistics counters as
 * seen through earlier clones, and a factory that builds session-bound nodes from JSON text.
 * Reflection collects every Counter field so that no counter can be skipped in the reset check.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class RestTest {

  @Test
  void classRegistryResolvesCoreOperationsBuiltinsAndClassNames() throws Exception {
    // Short operation names, the prefixed form, built-in function names and fully qualified Java
    // class names all resolve; an unknown operation name gives null.
    ClassResolver registry = ClassRegistry.getInstance();
    assertEquals(ListIndexes.class, registry.resolveClass("COREOPS.LISTINDEXES"));
    assertEquals(ListIndexes.class, registry.resolveClass("RSSBUS.COREOPS.LISTINDEXES"));
    assertEquals(InstallLicense.class, registry.resolveClass("COREOPS.INSTALLLICENSE"));
    assertEquals(GetDateFunction.class, registry.resolveClass("GETDATE"));
    assertEquals(String.class, registry.resolveClass("java.lang.String"));
    assertNull(registry.resolveClass("COREOPS.NOTHING"));
    // Resolving an object for a name that maps to a class gives null.
    assertNull(registry.resolveObject("COREOPS.LISTINDEXES"));
    assertSame(registry, ClassRegistry.getInstance());
  }

  /**
   * Records each call as text and sets the cancel flag, so the test can see that calls are
   * forwarded and that the flag array is shared by reference.
   */
  static class Listener implements ProgressListener {
    final List<String> heard = new ArrayList<String>();

    public void onProgress(int done, int total, boolean[] canceled) {
      heard.add(done + "/" + total);
      canceled[0] = true;
    }

    public void onEvent(int level, String category, String evType, long dateTime, String taskKey, String taskName, String message) {
      heard.add(category + ":" + message);
    }
  }

  @Test
  void uploadConfigRejectsItsUnknownPropertiesAndForwardsProgress() throws Exception {
    Listener listener = new Listener();
    UploadConfig config = new UploadConfig(listener, "dest");
    // Each of these names is rejected with code 202 and a message that quotes it.
    for (String name : new String[]{"EnableTransferAcceleration", "useTransferAcceleration", "ProductToken", "UserToken", "UseServerSideEncryption"}) {
      ConfigException e = assertThrows(ConfigException.class, () -> config.checkProperty(new ConfigProperty(name)));
      assertEquals(202, e.getCode());
      assertEquals("Unknown config property name \"" + name + "\".", e.getMessage());
    }
    // An accepted property returns its name.
    assertEquals("Region", config.checkProperty(new ConfigProperty("Region")));
    assertThrows(ConfigException.class, () -> config.checkProperty(new ConfigProperty(" ")));
    boolean[] canceled = {false};
    config.onProgress(1, 4, canceled);
    config.onEvent(1, "upload", "done", 0L, "k", "t", "ok");
    assertEquals(List.of("1/4", "upload:ok"), listener.heard);
    assertTrue(canceled[0]);
    assertNotNull(config.getContext());
    // The context is created once and then returned again on each call.
    assertSame(config.getContext(), config.getContext());

    // Built from a plain string instead of a listener, progress and events go nowhere and the
    // cancel flag stays false.
    UploadConfig silent = new UploadConfig("plain source", "dest");
    boolean[] untouched = {false};
    silent.onProgress(1, 4, untouched);
    silent.onEvent(1, "upload", "done", 0L, "k", "t", "ok");
    assertFalse(untouched[0]);
  }

  /**
   * Includes only fields whose declared type is exactly Counter on the owner's own class, so
   * subclass-typed or inherited counters are missed.
   */
  static List<Counter> counters(Object owner) throws Exception {
    List<Counter> counters = new ArrayList<Counter>();
    for (Field field : owner.getClass().getDeclaredFields()) {
      if (field.getType() == Counter.class) {
        field.setAccessible(true);
        counters.add((Counter) field.get(owner));
      }
    }
    return counters;
  }

  @Test
  void resetsZeroTheCountersOfClonesToo() throws Exception {
    StatsCursor cursor = new StatsCursor();
    StatsCursor cursorClone = (StatsCursor) cursor.clone();
    QueryStatistics stats = new QueryStatistics();
    QueryStatistics statsClone = (QueryStatistics) stats.clone();
    for (Object owner : new Object[]{cursor, stats})
      for (Counter c : counters(owner))
        c.add(5);
    cursor.reset();
    stats.resetStats();
    // The clones have five and four counter fields, so the loop below checks every one of them.
    assertEquals(5, counters(cursorClone).size());
    assertEquals(4, counters(statsClone).size());
    for (Object owner : new Object[]{cursorClone, statsClone})
      for (Counter c : counters(owner))
        assertEquals(0, c.getCount() + c.getTotal());
  }

  @Test
  void valueAdapterMakesSessionBoundNodes() {
    Session session = new Session();
    NodeFactory factory = new ValueAdapter(session);
    // The text is parsed into a JSONObject value, and configure binds the factory's session to the
    // node.
    Node node = factory.create("{\"name\": \"x\", \"n\": [1, 2]}");
    factory.configure(node);
    assertSame(session, node.getSession());
    assertEquals("x", ((JSONObject) node.getValue()).getString("name"));
    assertEquals(2, ((JSONObject) node.getValue()).getJSONArray("n").length());
  }
}
