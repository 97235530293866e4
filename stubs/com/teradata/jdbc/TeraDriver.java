/*
 * Stand-in for the Teradata database with Teradata's JDBC driver, for tests and the example only
 * (it is on the test class path, never in the library's jar). It accepts the URL the library
 * builds, jdbc:teradata://SERVER/NAME=VALUE,...,  and hands the work to an H2 in-memory database
 * named after SERVER that lives as long as the JVM, passing User and Password on. H2 does all the
 * SQL and metadata work; a small wrapper makes its metadata answer as Teradata's does: names are
 * looked up without regard to case (in upper case, as H2 keeps unquoted names) and a base table's
 * type is TABLE, not H2's BASE TABLE. The JDBC escape {CALL name} of a call with no arguments
 * reaches H2 as {CALL name()}. For a real server, put Teradata's own driver on the class path
 * instead.
 */
package com.teradata.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

public class TeraDriver implements Driver {

  private static final String PREFIX = "jdbc:teradata://";

  @Override
  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url))
      return null;
    String rest = url.substring(PREFIX.length());
    int slash = rest.indexOf('/');
    String server = slash < 0 ? rest : rest.substring(0, slash);
    Map<String, String> params = parameters(slash < 0 ? "" : rest.substring(slash + 1));
    String h2Url = "jdbc:h2:mem:" + server + ";DB_CLOSE_DELAY=-1;CASE_INSENSITIVE_IDENTIFIERS=TRUE";
    // Only user and password reach H2, and every other URL parameter is dropped, unlike Teradata's
    // driver, which acts on its URL parameters.
    return asTeradata(new org.h2.Driver().connect(h2Url, credentials(params)), Connection.class);
  }

  /**
   * Hands every call to H2's object; a call escape with no arguments gets its parentheses. The
   * metadata object it gives is wrapped too, its name arguments are upper-cased and the type
   * TABLE asked as BASE TABLE, and in the rows it gives BASE TABLE reads as TABLE.
   */
  private static <T> T asTeradata(Object target, Class<T> type) {
    return type.cast(Proxy.newProxyInstance(TeraDriver.class.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
      for (int i = 0; type == DatabaseMetaData.class && args != null && i < args.length; i++) {
        if (args[i] instanceof String)
          args[i] = ((String) args[i]).toUpperCase();
        else if (args[i] instanceof String[])
          args[i] = Arrays.stream((String[]) args[i]).map(t -> "TABLE".equalsIgnoreCase(t) ? "BASE TABLE" : t).toArray(String[]::new);
      }
      if (type == Connection.class && method.getName().equals("prepareCall"))
        args[0] = ((String) args[0]).replaceFirst("(?i)^\\{CALL ([^(}]+)\\}$", "{CALL $1()}");
      Object result;
      try {
        result = method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      if (result instanceof DatabaseMetaData && type == Connection.class)
        return asTeradata(result, DatabaseMetaData.class);
      if (result instanceof ResultSet && type == DatabaseMetaData.class)
        return asTeradata(result, ResultSet.class);
      return type == ResultSet.class && "BASE TABLE".equals(result) ? "TABLE" : result;
    }));
  }

  private static Properties credentials(Map<String, String> params) {
    Properties props = new Properties();
    props.setProperty("user", params.getOrDefault("user", ""));
    props.setProperty("password", params.getOrDefault("password", ""));
    return props;
  }

  /** NAME=VALUE pairs ended by commas; a value in single quotes may hold commas, and '' for a quote. */
  private static Map<String, String> parameters(String text) {
    Map<String, String> params = new HashMap<String, String>();
    int i = 0;
    while (i < text.length()) {
      int eq = text.indexOf('=', i);
      if (eq < 0)
        break;
      String name = text.substring(i, eq).toLowerCase();
      int end;
      String value;
      if (eq + 1 < text.length() && text.charAt(eq + 1) == '\'') {
        int close = text.indexOf('\'', eq + 2);
        while (close + 1 < text.length() && text.charAt(close + 1) == '\'')
          close = text.indexOf('\'', close + 2);
        value = text.substring(eq + 2, close).replace("''", "'");
        end = text.indexOf(',', close);
      } else {
        end = text.indexOf(',', eq);
        value = text.substring(eq + 1, end < 0 ? text.length() : end);
      }
      params.put(name, value);
      i = end < 0 ? text.length() : end + 1;
    }
    return params;
  }

  @Override
  public boolean acceptsURL(String url) {
    return url != null && url.startsWith(PREFIX);
  }

  @Override
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  @Override
  public int getMajorVersion() {
    // The version is fixed at 1.0 here, unlike Teradata's driver, which reports its own release
    // numbers.
    return 1;
  }

  @Override
  public int getMinorVersion() {
    return 0;
  }

  @Override
  public boolean jdbcCompliant() {
    return false;
  }

  @Override
  public Logger getParentLogger() {
    return Logger.getLogger("com.teradata.jdbc");
  }
}
