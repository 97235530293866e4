/*
 * Maps operation names to Java classes through a lazily created singleton. On its first call
 * resolveClass fills a shared table of fixed upper-case names; each lookup then consults
 * BuiltinClasses.classes, that table and finally ClassFinder.findClass, in that order. Names
 * lacking the RSSBUS. prefix are tried with it first and then as given, and resolveObject always
 * returns null.
 */
package ObveTor;

import java.util.Hashtable;

public class ClassRegistry implements ClassResolver
{
  private static ClassResolver instance;

  private static volatile Hashtable<String, Class> classTable;

  private ClassRegistry()
  {
  }

  public static ClassResolver getInstance()
  {
    if (instance == null)
    {
      instance = new ClassRegistry();
    }
    return instance;
  }

  @Override
  public Class resolveClass(String name) throws LookupException
  {
    // Double-checked: the table is built at most once under the singleton's lock, and the volatile
    // field is assigned only after every entry is put, so other threads see either no table or a
    // full one.
    if (classTable == null)
    {
      synchronized (instance)
      {
        if (classTable == null)
        {
          Hashtable<String, Class> table = new Hashtable<>();
          table.put("RSSBUS.COREOPS.PSEUDOTABLESELECT", ObveTor.PseudoTableSelect.class);
          table.put("RSSBUS.COREOPS.PSEUDOTABLEINSERT", ObveTor.PseudoTableInsert.class);
          table.put("RSSBUS.COREOPS.PSEUDOTABLEUPDATE", ObveTor.PseudoTableUpdate.class);
          table.put("RSSBUS.COREOPS.PSEUDOTABLEDELETE", ObveTor.PseudoTableDelete.class);
          table.put("RSSBUS.COREOPS.EXECOPERATION", ObveTor.ExecOperation.class);
          table.put("RSSBUS.COREOPS.INSTALLLICENSE", ObveTor.InstallLicense.class);
          table.put("RSSBUS.COREOPS.CLEARMETADATACACHE", ObveTor.ClearMetadataCache.class);
          table.put("RSSBUS.COREOPS.LISTINDEXES", ObveTor.ListIndexes.class);
          classTable = table;
        }
      }
    }

    Class result = null;

    // Example: COREOPS.LISTINDEXES is first tried as RSSBUS.COREOPS.LISTINDEXES, which hits the
    // table; Hashtable keys match exactly, so case must agree.
    if (!PlatformRegistry.startsWith(name, "RSSBUS.", true))
    {
      result = lookupClass("RSSBUS." + name);
    }

    if (result == null)
    {
      result = lookupClass(name);
    }

    return result;
  }

  private static Class lookupClass(String name)
  {
    if (BuiltinClasses.classes.containsKey(name))
      return BuiltinClasses.classes.get(name);
    else if (classTable.containsKey(name))
    {
      return classTable.get(name);
    } else
    {
      return ClassFinder.findClass(name);
    }
  }

  @Override
  public Object resolveObject(String name) throws LookupException
  {
    return null;
  }
}
