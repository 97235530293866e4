package ObveTor;

/**
 * The part of a date that DATE_TRUNC2 truncates to.
 */
public enum DatePart {
  /**
   * NONE stands for no part; the rest run from the largest part to the smallest.
   */
  NONE, MILLENNIUM, CENTURY, DECADE, YEAR, QUARTER, MONTH, WEEK, DAY, HOUR, MINUTE, SECOND
}
