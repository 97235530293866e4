/*
 * Configures an upload on top of ConfigBase, supplying the context factory and the three work
 * lists that ConfigBase reads. checkProperty refuses five property names with error 202 before
 * handing every other name to ConfigBase. Progress and event callbacks are forwarded to the source
 * object only when that source is a ProgressListener.
 */
package ObveTor;

import java.util.Vector;

public class UploadConfig extends ConfigBase<Item, Object, Context>
{
  private Vector queue = new Vector();
  private Vector buffers = new Vector();
  private Vector failures = new Vector();
  private ProgressListener listener = null;

  public UploadConfig(Object source, Object destination) {
    super(source, destination, 9);
    // The listener is taken from the source only; with any other source it stays null and both
    // callbacks below do nothing.
    if (source instanceof ProgressListener)
      this.listener = (ProgressListener) source;
  }

  // Factory function.
  @Override
  protected Context createContext() {
    return new Context();
  }

  // Getters used by superclass.
  @Override
  protected Vector getQueue() {
    // Each getter recreates its list if the field was nulled, so ConfigBase never receives null.
    if (queue == null)
      queue = new Vector();
    return queue;
  }

  @Override
  protected Vector getBuffers() {
    if (buffers == null)
      buffers = new Vector();
    return buffers;
  }

  @Override
  protected Vector getFailures() {
    if (failures == null)
      failures = new Vector();
    return failures;
  }

  // Customize option checking.
  @Override
  protected String checkProperty(ConfigProperty option) throws ConfigException {
    // Any of these five names fails with code 202 and an "unknown property" message, even if
    // ConfigBase would accept it.
    if (option.hasName("EnableTransferAcceleration") || option.hasName("UseTransferAcceleration") ||
      option.hasName("ProductToken") || option.hasName("UserToken") || option.hasName("UseServerSideEncryption"))
      throw new ConfigException(202, "Unknown config property name \"" + option.getName() + "\".");
    else
      return super.checkProperty(option);
  }

  // Progress tracking functions.
  @Override
  public void onProgress(int done, int total, boolean[] canceled) {
    if (listener != null)
      listener.onProgress(done, total, canceled);
  }

  // Forwards events to the listener.
  @Override
  public void onEvent(int level, String category, String evType, long dateTime, String taskKey,
                      String taskName, String message) {
    if (listener != null)
      listener.onEvent(level, category, evType, dateTime, taskKey, taskName, message);
  }
}
