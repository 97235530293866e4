package ObveTor;

import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

/**
 * How dates are read and written on one side of the provider (the client or the server): the
 * .NET-style patterns for datetime, date and time values, and the flags that go with them.
 */
public class DateOptions {

  /** Makes the options a settings object starts from. */
  public interface Factory {
    DateOptions create();
  }

  public enum Mode {
    Client, Server
  }

  public static final Factory factory = DateOptions::new;

  private boolean useGmtForDates;
  private boolean reportsGmtTime;
  private boolean convertDateTimeToGmt;
  /**
   * Set to this machine's zone when the options are made.
   */
  private TimeZone reference = TimeZone.getDefault();
  /**
   * toJavaPattern turns this into "yyyy-MM-dd'T'HH:mm:ss.SSSxxx": fff becomes SSS and zzz becomes
   * xxx.
   */
  private String dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.fffzzz";
  private String dateFormat = "yyyy-MM-dd";
  private String timeFormat = "HH:mm:ss.fff";
  private String[] preferredDateFormats = new String[0];
  private Mode mode = Mode.Client;
  private Boolean booleanAsBit = Boolean.FALSE;
  private boolean replaceInvalidDatesWithNull;
  private boolean replaceInvalidValuesWithNull;
  /**
   * Three fraction digits, the same count as the fff in the default patterns.
   */
  private int defaultTimestampScale = 3;
  private String emptyDateValue;

  /** The time zone a reference name stands for: "Current" is this machine's. */
  public static TimeZone referenceFor(String name) {
    // Any other name goes to TimeZone.getTimeZone, which gives GMT for an id it does not know.
    return PlatformRegistry.equalsIgnoreCase(name, "Current") ? TimeZone.getDefault() : TimeZone.getTimeZone(name);
  }

  /** Writes the date with the pattern of its kind: datetime, date (kind 1) or time (kind 2). */
  public String format(CalendarDate date) {
    // Any kind other than 1 or 2 is written with the datetime pattern.
    String pattern = date.getKind() == 1 ? dateFormat : date.getKind() == 2 ? timeFormat : dateTimeFormat;
    // The pattern is turned and compiled again on every call.
    return DateTimeFormatter.ofPattern(toJavaPattern(pattern)).format(date.toZoned());
  }

  /** Turns a .NET date pattern into a java.time one: f is a fraction digit, z an offset, tt AM/PM. */
  static String toJavaPattern(String pattern) {
    StringBuilder result = new StringBuilder();
    int i = 0;
    while (i < pattern.length()) {
      char c = pattern.charAt(i);
      int run = 1;
      // A quoted run is copied as is, quotes included; an unclosed quote copies the rest of the
      // pattern.
      if (c == '\'') {
        int end = pattern.indexOf('\'', i + 1);
        end = end < 0 ? pattern.length() - 1 : end;
        result.append(pattern, i, end + 1);
        i = end + 1;
        continue;
      }
      // A run of one repeated letter is handled as one token, so "fff" becomes "SSS" in one step.
      while (i + run < pattern.length() && pattern.charAt(i + run) == c)
        run++;
      String token = pattern.substring(i, i + run);
      if (c == 'f' || c == 'F')
        token = token.replace(c, 'S');
      else if (c == 'z')
        token = run >= 3 ? "xxx" : "x";
      else if (c == 't')
        token = "a";
      else if (c == 'd' && run >= 3)
        token = run == 3 ? "EEE" : "EEEE";
      // Letters not handled above pass through unchanged, such as yyyy, MM, HH and mm.
      result.append(token);
      i += run;
    }
    return result.toString();
  }

  public void setUseGmtForDates(boolean value) { useGmtForDates = value; }
  public boolean getUseGmtForDates() { return useGmtForDates; }
  public void setReportsGmtTime(boolean value) { reportsGmtTime = value; }
  public boolean getReportsGmtTime() { return reportsGmtTime; }
  public void setConvertDateTimeToGmt(boolean value) { convertDateTimeToGmt = value; }
  public void setReference(TimeZone value) { reference = value; }
  public void setDateTimeFormat(String value) { dateTimeFormat = value; }
  public String getDateTimeFormat() { return dateTimeFormat; }
  public void setDateFormat(String value) { dateFormat = value; }
  public String getDateFormat() { return dateFormat; }
  public void setTimeFormat(String value) { timeFormat = value; }
  public String getTimeFormat() { return timeFormat; }
  public void setPreferredDateFormats(String[] value) { preferredDateFormats = value; }
  public void setMode(Mode value) { mode = value; }
  public Mode getMode() { return mode; }
  public void setBooleanAsBit(Boolean value) { booleanAsBit = value; }
  public void setReplaceInvalidDatesWithNull(boolean value) { replaceInvalidDatesWithNull = value; }
  public void setReplaceInvalidValuesWithNull(boolean value) { replaceInvalidValuesWithNull = value; }
  public void setDefaultTimestampScale(int value) { defaultTimestampScale = value; }
  public int getDefaultTimestampScale() { return defaultTimestampScale; }
  public void setEmptyDateValue(String value) { emptyDateValue = value; }
  public String getEmptyDateValue() { return emptyDateValue; }
}
