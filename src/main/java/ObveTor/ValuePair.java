package ObveTor;

/**
 * Two values and the kind of pair they make.
 */
public class ValuePair {

  private final Object first;
  private final Object second;
  /**
   * kind is the only mutable field. It is 0 until setKind is called.
   */
  private int kind;

  public ValuePair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public Object getFirst() { return first; }
  public Object getSecond() { return second; }
  public int getKind() { return kind; }

  public void setKind(int kind) {
    this.kind = kind;
  }
}
