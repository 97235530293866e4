/*
 * Truncates a date value down to the start of a named date part, with an optional third argument
 * naming the first day of the week for week truncation. A static table maps lowercase part names
 * to DatePart values. evaluate checks the arguments, works out the week start, converts the second
 * argument to a CalendarDate and builds a new CalendarDate that keeps only the fields down to the
 * chosen part. It is registered as DATE_TRUNC2, returns TIMESTAMP and takes 2 or 3 arguments.
 */
package ObveTor;

import java.sql.Types;
import java.util.Hashtable;

/**
 * Implementation of <code>DATE_TRUNC</code> function.
 */
public class DateTruncFunction extends FunctionBase {
  /**
   * Keys are lowercase; "dayofyear" and "weekday" truncate the same way as "day".
   */
  private static final Hashtable<String, DatePart> datePartMap = new Hashtable<String, DatePart>();

  static {
    datePartMap.put("millennium", DatePart.MILLENNIUM);
    datePartMap.put("century", DatePart.CENTURY);
    datePartMap.put("decade", DatePart.DECADE);
    datePartMap.put("year", DatePart.YEAR);
    datePartMap.put("quarter", DatePart.QUARTER);
    datePartMap.put("month", DatePart.MONTH);
    datePartMap.put("week", DatePart.WEEK);
    datePartMap.put("dayofyear", DatePart.DAY);
    datePartMap.put("weekday", DatePart.DAY);
    datePartMap.put("day", DatePart.DAY);
    datePartMap.put("hour", DatePart.HOUR);
    datePartMap.put("minute", DatePart.MINUTE);
    datePartMap.put("second", DatePart.SECOND);
  }  
  
  /**
   * Creates a new sql function.
   */
  public DateTruncFunction() {
    super("DATE_TRUNC2", Types.TIMESTAMP, 2, 3);
  }

  /**
   * Evaluates DATE_TRUNC sql function.
   *
   * @param args Function arguments.
   * @return Result.
   * @throws Exception
   */
  @Override
  public Object evaluate(EvalContext context, Object[] args) throws Exception {
    checkArgs(args);

    // A null or empty date part is an error, while a null date (checked next) just gives null.
    if (isNull(args[0]) || PlatformRegistry.asString(args[0], null).length() <= 0)
      throw MessageFormatter.createException("Function", "The date part cannot be null.", null);

    if (isNull(args[1]))
      return null;
    
    // 0 stands for Sunday up to 6 for Saturday; a missing, null or unrecognised day name leaves
    // Sunday.
    int weekStart = 0;
    
    if (args.length > 2 && !isNull(args[2])) {
      String dayName = PlatformRegistry.asString(args[2], null);
      if (PlatformRegistry.equalsIgnoreCase(dayName, "sunday"))
        weekStart = 0;
      else if (PlatformRegistry.equalsIgnoreCase(dayName, "monday"))
        weekStart = 1;
      else if (PlatformRegistry.equalsIgnoreCase(dayName, "tuesday"))
        weekStart = 2;
      else if (PlatformRegistry.equalsIgnoreCase(dayName, "wednesday"))
        weekStart = 3;
      else if (PlatformRegistry.equalsIgnoreCase(dayName, "thursday"))
        weekStart = 4;
      else if (PlatformRegistry.equalsIgnoreCase(dayName, "friday"))
        weekStart = 5;
      else if (PlatformRegistry.equalsIgnoreCase(dayName, "saturday"))
        weekStart = 6;
    }

    CalendarDate date = PlatformRegistry.asDate(args[1], null);

    DatePart part = DatePart.NONE;
    // The key is lowercased before lookup; an unknown name keeps NONE and reaches the default
    // case, which throws.
    String key = PlatformRegistry.asString(args[0], null).toLowerCase();
    if (datePartMap.containsKey(key))
      part = datePartMap.get(key.toLowerCase());

    switch (part) {
    case MILLENNIUM: {
      // Integer division drops the lower digits, e.g. year 2024 gives 2000 here, 2000 for CENTURY
      // and 2020 for DECADE.
      int truncated = 1000*(date.getYear()/1000);
      return new CalendarDate(truncated, 1, 1);
    }
    case CENTURY: {
      int truncated = 100*(date.getYear()/100);
      return new CalendarDate(truncated, 1, 1);
    }
    case DECADE: {
      int truncated = 10*(date.getYear()/10);
      return new CalendarDate(truncated, 1, 1);
    }
    case YEAR:
      return new CalendarDate(date.getYear(), 1, 1);
    case QUARTER: {
      // Months map to quarter starts, e.g. month 8 gives (8-1)/3 = 2, so month 2*3+1 = 7.
      int truncated = (date.getMonth() - 1)/3;
      return new CalendarDate(date.getYear(), truncated*3 + 1, 1);
    }
    case MONTH:
      return new CalendarDate(date.getYear(), date.getMonth(), 1);
    case WEEK: {
      int weekday = date.getDayOfWeek();
      // Counts days back to the most recent week start, wrapping by 7: weekday 3 with start 1 goes
      // back 2 days, weekday 0 with start 1 goes back 0-1+7 = 6, and equal days go back 0.
      int truncated = 0;
      if (weekday > weekStart)
        truncated = weekday - weekStart;
      else if (weekday < weekStart)
        truncated = weekday - weekStart + 7;
      // A new date is built before addDays so the input date object is not changed.
      CalendarDate result = new CalendarDate(date.getYear(), date.getMonth(), date.getDay());
      result.addDays(-1*truncated);
      return result;
    }
    case DAY:
      return new CalendarDate(date.getYear(), date.getMonth(), date.getDay());
    case HOUR:
      return new CalendarDate
          (date.getYear(), date.getMonth(), date.getDay(), date.getHour(), 0, 0);
    case MINUTE:
      return new CalendarDate
          (date.getYear(), date.getMonth(), date.getDay(), date.getHour(), date.getMinute(), 0);
    case SECOND:
      return new CalendarDate
          (date.getYear(), date.getMonth(), date.getDay(), date.getHour(), date.getMinute(), date.getSecond());
    default:
      throw MessageFormatter.createException("Function", "Invalid date-part string.", null);
    }

  }

}
