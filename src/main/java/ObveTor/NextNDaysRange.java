package ObveTor;

/**
 * Returns a range for the next N days.
 */
class NextNDaysRange extends RelativeDateFunction {

  /**
   * Creates a new range with params.
   */
  public NextNDaysRange(FunctionDef def) {
    super(def);
  }


  /**
   * Gets the name of this range function.
   */
  @Override
  public String getName() {
    return "NEXT_N_DAYS";
  }


  /**
   * Gets the start date.
   */
  @Override
  public TypedValue getStart() {
    // The start is today at midnight, so the range begins at the start of the current day.
    CalendarDate date = new CalendarDate();
    date = new CalendarDate(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
    return new TypedValue(DataType.DATETIME, definition.getDateConverter().convert(date));
  }


  /**
   * Gets the end date.
   */
  @Override
  public TypedValue getEnd() {
    CalendarDate date = new CalendarDate();
    // The end is midnight count days from now; e.g. with a count of 3 it is the start of the third
    // day after today.
    date.addDays(count);
    date = new CalendarDate(date.getYear(), date.getMonth(), date.getDay(), 0, 0, 0);
    return new TypedValue(DataType.DATETIME, definition.getDateConverter().convert(date));
  }

}
