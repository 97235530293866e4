package ObveTor;

import java.util.List;

/**
 * Rewrites a filter over a range into other filters, or gives null when it does not apply.
 */
interface Rewriter {
  /**
   * Gives null when the rewrite does not apply to this filter.
   */
  List<Filter> rewrite(Filter filter, RangeSpec range, Context context) throws Exception;
}
