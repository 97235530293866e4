/*
 * Base for fetchers built on a QuerySource; the setters store the parameters and the command for
 * subclasses' fetch(size) to use.
 */
package ObveTor;

public abstract class ResultFetcher {
	protected QuerySource source;
	protected QueryParameters context;
	protected QueryCommand query;

	public ResultFetcher(QuerySource source) {
		this.source = source;
	}

	public abstract QueryResult fetch(int size) throws Exception;

	public void setContext(QueryParameters context) {
		this.context = context;
	}

	public void setQuery(QueryCommand query) {
		this.query = query;
	}
}
