package ObveTor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds cached meta data entries.
 */
class MetadataCache
{
	private CatalogInfo connection;
	private CacheState	procedureState;
	private CacheState	functionState;
	private Map<String, Object> functions;
	private Map<String, Object> procedures;
	private Map<String, TableTypeCache> tableTypes;
	private MetadataSource metadataSource;

	MetadataCache(CatalogInfo connection, MetadataSource metadataSource)
	{
		this.connection = connection;
		this.metadataSource = metadataSource;
		procedureState = CacheState.Empty;
		functionState = CacheState.Empty;
		// Synchronized linked maps keep insertion order; putEntry re-inserts a key so it moves to
		// the end.
		procedures = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
		functions = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
		tableTypes = Collections.synchronizedMap(new LinkedHashMap<String, TableTypeCache>());
		MetadataCapabilities cap = this.metadataSource.capabilities();
		
		// One cache is made for each supported table type, keyed in upper case. A type listed
		// again in the additional types replaces the first cache.
		String[] schemaTableTypes = cap.getTableTypes();
		for (int i = 0; i < schemaTableTypes.length; i++)
			tableTypes.put(schemaTableTypes[i].toUpperCase(), new TableTypeCache(schemaTableTypes[i], this.metadataSource));
			
		schemaTableTypes = cap.getAdditionalTableTypes();
		for (int i = 0; i < schemaTableTypes.length; i++)
			tableTypes.put(schemaTableTypes[i].toUpperCase(), new TableTypeCache(schemaTableTypes[i], this.metadataSource));
	}
	/**
	 * Returns the cached values as a list, or null when the cache is not complete.
	 *
	 * @param state CacheState
	 * @param qualifiedName String
	 * @param entries Map
	 * @return List
	 */
	private static List<Object> filterEntries(CacheState state, String qualifiedName, Map entries)
	{
		List values = new ArrayList();

		if (qualifiedName == null)
		{
			synchronized (entries)
			{
				Set<Map.Entry> items = entries.entrySet();
	
				for (Map.Entry entry : items)
				{
					values.add(entry.getValue());
				}
			}
		}
		else
		{
			String name = MetadataUtil.normalizeName(qualifiedName);
			if (entries.containsKey(name))
				values.add(entries.get(name));
		}
	
		// Listing everything is answered only from a full cache. Looking up a single name is
		// answered from a partial cache on a hit, while a miss counts as "not known" (null) unless
		// the cache is full.
		if (qualifiedName == null && state != CacheState.Full)
			return null;
	
		if (values.size() == 0 && state != CacheState.Full)
			return null;

		return values;
	}
	/**
	* Gets the connection for this metadata cache.
	*/
	public CatalogInfo getConnection() 
	{
		return connection;
	}
	/**
	* Invalidation operation will reset the cache
	*
	* @param type MetadataKind
	* @param name String
	*/
    public void invalidate(MetadataKind type, String name)
    {
        if (type == MetadataKind.Tables)
        {
        	if (tableTypes.containsKey("TABLE"))
        		tableTypes.get("TABLE").invalidate(name);
        }
        else if (type ==MetadataKind.Views)
        {
        	if (tableTypes.containsKey("VIEW"))
        		tableTypes.get("VIEW").invalidate(name);
        }
        else if (type == MetadataKind.Procedures)
		{
			if (name != null)
			{
				String procName = MetadataUtil.normalizeName(name);
				// The entry is removed in place from the synchronized map. A single removal marks
				// the cache partial, so later list-all calls return null.
				procedures.remove(procName);
				procedureState = CacheState.Partial;
			}
		    else
			{
		        procedures.clear();
		        procedureState = CacheState.Empty;
		    }
		}
        else if (type == MetadataKind.Functions)
		{
			if (name != null)
			{
				String procName = MetadataUtil.normalizeName(name);
				functions.remove(procName);
				functionState = CacheState.Partial;
			}
		    else
			{	        
		        functions.clear();
		        functionState = CacheState.Empty;
		    }
		}    	
    }
	/**
	* Set state of table/proc/func cache
	*
	* @param type MetadataKind
	* @param state CacheState
	* @param tableTypes String[]
	*/
    public void setState(MetadataKind type, CacheState state, String[] tableTypes)
    {
        if (type == MetadataKind.Tables)
        {
        	List<TableTypeCache> list = getTableEntries(tableTypes);
        	for (TableTypeCache entry : list)
        	{        		
   	            // A cache that is already full is never moved down here. Only invalidate resets
   	            // it.
   	            if (entry.state != CacheState.Full)
      	            entry.state = state;
        	}
        }
    	else if (type == MetadataKind.Procedures)
    	{
            if (procedureState != CacheState.Full)
    	        procedureState = state;
    	}
    	else if (type == MetadataKind.Functions)
    	{
    	    if (functionState != CacheState.Full)
    	        functionState = state;
    	}
    }
	/**
	* Puts an entry into the table/proc/func cache
	*
	* @param type MetadataKind
	* @param name String
	* @param item Object
	*/
    public void putEntry(MetadataKind type, String name, Object item)
    {
        if (type == MetadataKind.Tables)
        {
        	String tableType = ((TableInfo)item).getTableType();
			
			// Tables with no type are filed under "TABLE". Types the source does not advertise
			// throw.
			if (tableType == null)
				tableType = "TABLE";
				
			tableType = tableType.toUpperCase();

			if (! tableTypes.containsKey(tableType))
				throw new IllegalArgumentException("The table type '" + tableType + "' is not supported!");
				
       		tableTypes.get(tableType).put(name, item);
        }
    	else if (type == MetadataKind.Procedures)
    	{
    		String obId = MetadataUtil.normalizeName(name);
    		if (procedures.containsKey(obId))
    		{
    			procedures.remove(obId);
	    		procedures.put(obId, item);
    		}
    		else
    			procedures.put(obId, item);
    	}
    	else if (type == MetadataKind.Functions)
    	{
    		String obId = MetadataUtil.normalizeName(name);
    		if (functions.containsKey(obId))
    		{
    			functions.remove(obId);
	    		functions.put(obId, item);
    		}
    		else
    			functions.put(obId, item);
    	}
    }
	/**
	* Get cached entries of procedures/functions/table types
	* 
	* @param type MetadataKind
	* @param name String
	* @param tableTypes String[]
	* @return java.util.List
	*/
    public List<Object> getEntries(MetadataKind type, String name, String[] tableTypes)
    {
        if (type == MetadataKind.Procedures)
	    	return getProcedureEntries(name);
        else if (type == MetadataKind.Functions)
	    	return getFunctionEntries(name);
        else if (type == MetadataKind.Tables)
	    	return getTableTypeEntries(name, tableTypes);
        else
	    	return null;
    }
	/**
	* Get the caches of the given table types, or of all table types
	* 
	* @param tableTypes String[]
	* @return java.util.List
	*/
	private List<TableTypeCache> getTableEntries(String[] tableTypes)
	{
		List<TableTypeCache> list = new ArrayList<TableTypeCache>();
		// Only the first element is checked for null; a null later in the array would throw.
		if (tableTypes == null || tableTypes[0] == null)
		{
			synchronized (this.tableTypes)
			{
				Set<Map.Entry<String, TableTypeCache>> items = this.tableTypes.entrySet();
				for (Map.Entry<String, TableTypeCache> entry : items)
				{
					list.add(entry.getValue());
				}
			}
		}
		else
			for (int i=0; i<tableTypes.length; i++)
			{
				String keyName = tableTypes[i].toUpperCase();
			if (this.tableTypes.containsKey(keyName))
				list.add(this.tableTypes.get(keyName));
		    }
		return list;
	}
	/**
	 * Get cached procedure entries
	 * 
	 * @param name String
	 * @return java.util.List
	 */
	private List<Object> getProcedureEntries(String name)
	{
		return filterEntries(procedureState, name, procedures);
	}
	/**
	 * Gets cached function entries.
	 */
	private List<Object> getFunctionEntries(String name)
	{
		return filterEntries(functionState, name, functions);
	}
	
	/**
	 * Get cached entries for table schema
	 * 
	 * @param name String
	 * @return java.util.List
	 */
	private List<Object> getTableTypeEntries(String name, String[] tableTypes)
	{
		List<Object> list = new ArrayList<Object>();
		List<String> checkTableTypes = new ArrayList<String>();

		if (tableTypes == null)
		{
			synchronized (this.tableTypes)
			{
				Set<Map.Entry<String, TableTypeCache>> items = this.tableTypes.entrySet();
				for (Map.Entry<String, TableTypeCache> entry : items)
					checkTableTypes.add(entry.getKey());
			}
		}
		else
			for (int i=0; i<tableTypes.length; i++)
				checkTableTypes.add(tableTypes[i].toUpperCase());
	
		for (int i=0; i<checkTableTypes.size(); i++)
		{			
			String tableType = checkTableTypes.get(i);
			if (this.tableTypes.containsKey(tableType))
			{
				List items = this.tableTypes.get(tableType).getEntries(name);
				// If any requested type cannot answer, the whole result is null, so the caller
				// falls back to the source rather than getting a partial list.
				if (items == null)
					return null;
				else
					list.addAll(items);
			}
		}
		return list;
	}
	/**
	 * Makes a copy of this MetadataCache.
	 */
	public MetadataCache copy()
	{
		MetadataCache mdc = new MetadataCache(this.connection, this.metadataSource);
		// The table-type map is copied, and so is each TableTypeCache inside it.
		mdc.tableTypes = MetadataUtil.copyMap(tableTypes);
		mdc.tableTypes.replaceAll((type, cache) -> cache.copy());

		mdc.procedureState = procedureState;
		mdc.procedures = MetadataUtil.copyMap(procedures);

		mdc.functionState = functionState;
		mdc.functions = MetadataUtil.copyMap(functions);
		
		return mdc;
	}
	/**
	* Duplicate this MetadataCache
	* 
	* @return Object
	*/
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return copy();
	}
}
