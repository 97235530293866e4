package ObveTor;

/**
 * Dates laid out in steps of a number of seconds (86400 for a day).
 */
public class DayRange extends RangeSpec {

  private final long step;

  public DayRange(long step) {
    // The step is in seconds: 86400 is one day and 3600 one hour.
    this.step = step;
  }

  public long getStep() {
    return step;
  }
}
