package ObveTor;

/**
 * Counts events and adds up their amounts (such as milliseconds spent).
 */
public class Counter {

  private long count;
  private long total;

  /**
   * Each call adds one to the count, whatever the amount, even zero.
   */
  public void add(long amount) {
    count++;
    total += amount;
  }

  public long getCount() {
    return count;
  }

  public long getTotal() {
    return total;
  }

  public void clear() {
    count = 0;
    total = 0;
  }
}
