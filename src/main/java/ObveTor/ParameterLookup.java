/*
 * Scans the bound parameters in order and returns the first whose name matches ignoring case, or
 * null.
 */
package ObveTor;

/**
 * Finds a bound parameter by name.
 */
public final class ParameterLookup {

  private ParameterLookup() {
  }

  public static BindParameter find(BindParameters parameters, String name) {
    for (BindParameter parameter : parameters) {
      if (PlatformRegistry.isSameName(parameter.getName(), name))
        return parameter;
    }
    return null;
  }
}
