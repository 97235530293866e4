package ObveTor;

/**
 * Follows the progress and the events of a transfer.
 */
public interface ProgressListener {
  /**
   * A boolean array lets the listener write a value back to the caller.
   */
  void onProgress(int done, int total, boolean[] canceled);

  void onEvent(int level, String category, String evType, long dateTime, String taskKey, String taskName, String message);
}
