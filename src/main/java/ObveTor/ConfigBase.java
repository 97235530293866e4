package ObveTor;

import java.util.Vector;

/**
 * The configuration of a transfer of items of type T from a source to a destination, of a kind;
 * the subclass makes its context of type C and keeps the queue, buffers and failures.
 */
public abstract class ConfigBase<T, S, C> implements ProgressListener {

  private final S source;
  private final Object destination;
  private final int kind;
  private C context;

  protected ConfigBase(S source, Object destination, int kind) {
    this.source = source;
    this.destination = destination;
    this.kind = kind;
  }

  public S getSource() { return source; }
  public Object getDestination() { return destination; }
  public int getKind() { return kind; }

  /** The context of the transfer, made on first use. */
  public C getContext() {
    // Made on the first call and kept; a null from createContext is asked for again on the next
    // call.
    if (context == null)
      context = createContext();
    return context;
  }

  protected abstract C createContext();

  protected abstract Vector getQueue();

  protected abstract Vector getBuffers();

  protected abstract Vector getFailures();

  /** Accepts a named property and gives its name; a property with no name is unknown. */
  protected String checkProperty(ConfigProperty option) throws ConfigException {
    // A name that PlatformRegistry finds blank is refused with code 202, and the message quotes
    // the name as given.
    if (PlatformRegistry.isBlank(option.getName()))
      throw new ConfigException(202, "Unknown config property name \"" + option.getName() + "\".");
    return option.getName();
  }
}
