package ObveTor;

/**
 * Where a fetcher's rows come from; the caller of the library hands it in.
 */
public interface QuerySource {
}
