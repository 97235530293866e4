/*
 * Keeps one shared, thread-safe set of keys for EXPLAIN source tables; register and contains build
 * keys the same way, so a lookup matches a registration.
 */
package ObveTor;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tables registered as EXPLAIN sources, by catalog, schema and name in any case.
 */
public final class SourceRegistry {

  private static final Set<String> sources = ConcurrentHashMap.newKeySet();

  private SourceRegistry() {
  }

  public static void register(String catalog, String schema, String table) {
    sources.add(key(catalog, schema, table));
  }

  public static boolean contains(String catalog, String schema, String table) {
    return sources.contains(key(catalog, schema, table));
  }

  private static String key(String catalog, String schema, String table) {
    // Lowercasing the whole dotted key makes matching ignore case: "Db", "Sales", "Orders" and
    // "db", "sales", "orders" both give db.sales.orders.
    return (PlatformRegistry.ifNull(catalog, "") + "." + PlatformRegistry.ifNull(schema, "") + "." + table).toLowerCase();
  }
}
