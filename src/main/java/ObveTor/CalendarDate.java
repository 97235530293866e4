package ObveTor;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

/**
 * The one date value of the package: a wall-clock date and time that is either local or UTC, with
 * a kind (0 datetime, 1 date, 2 time). Ticks are 100 ns units counted from 1970-01-01 on the wall
 * clock.
 */
public class CalendarDate {

  /**
   * There are 10,000,000 ticks of 100 ns in one second.
   */
  private static final long TICKS_PER_SECOND = 10000000L;

  /**
   * The time part is optional and the hour defaults to 0, so a bare date parses as midnight.
   */
  private static final DateTimeFormatter PARSER = new DateTimeFormatterBuilder()
      .appendPattern("yyyy-MM-dd")
      .optionalStart().optionalStart().appendLiteral('T').optionalEnd().optionalStart().appendLiteral(' ').optionalEnd()
      .appendPattern("HH:mm[:ss]").optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
      .optionalEnd()
      .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
      .toFormatter();

  private LocalDateTime value;
  private boolean utc;
  /**
   * The default kind is 0, datetime.
   */
  private int kind;

  /** The current local date and time. */
  public CalendarDate() {
    this(LocalDateTime.now(), false);
  }

  public CalendarDate(int year, int month, int day) {
    this(year, month, day, 0, 0, 0);
  }

  public CalendarDate(int year, int month, int day, int hour, int minute, int second) {
    this(LocalDateTime.of(year, month, day, hour, minute, second), false);
  }

  /** A local date from a java.util.Date, java.sql.Timestamp or java.sql.Time. */
  public CalendarDate(java.util.Date date) {
    // The value is converted through the system zone. A Timestamp's nanos restore the precision
    // below a millisecond that getTime drops.
    this(fromInstant(Instant.ofEpochMilli(date.getTime()), false).value, false);
    if (date instanceof java.sql.Timestamp)
      value = value.withNano(((java.sql.Timestamp) date).getNanos());
  }

  CalendarDate(LocalDateTime value, boolean utc) {
    this.value = value;
    this.utc = utc;
  }

  public static CalendarDate fromMillis(long millis, boolean utc) {
    return fromInstant(Instant.ofEpochMilli(millis), utc);
  }

  public static CalendarDate fromTicks(long ticks, boolean utc) {
    // Ticks are read as wall-clock values, so no zone conversion happens here.
    long seconds = Math.floorDiv(ticks, TICKS_PER_SECOND);
    // floorMod keeps the remainder non-negative for ticks before 1970. For example, -1 tick gives
    // second -1 and 999999900 ns.
    int nanos = (int) Math.floorMod(ticks, TICKS_PER_SECOND) * 100;
    return new CalendarDate(LocalDateTime.ofEpochSecond(seconds, nanos, ZoneOffset.UTC), utc);
  }

  /** Reads yyyy-MM-dd with an optional time (HH:mm[:ss[.f...]], after 'T' or a space), or a time. */
  public static CalendarDate parse(String text) throws Exception {
    String s = text.trim();
    // A string of at most 18 characters with ':' at index 2 is a time alone, such as
    // "13:45:10.123456789". It is placed on 1970-01-01 with kind 2.
    if (s.length() > 0 && s.length() <= 18 && s.indexOf(':') == 2) {
      CalendarDate time = new CalendarDate(LocalDate.of(1970, 1, 1).atTime(LocalTime.parse(s)), false);
      time.setKind(2);
      return time;
    }
    CalendarDate date = new CalendarDate(LocalDateTime.parse(s, PARSER), false);
    // Only a bare yyyy-MM-dd of 10 characters gets kind 1; a date with a time stays kind 0.
    if (s.length() == 10)
      date.setKind(1);
    return date;
  }

  private static CalendarDate fromInstant(Instant instant, boolean utc) {
    return new CalendarDate(LocalDateTime.ofInstant(instant, utc ? ZoneOffset.UTC : ZoneId.systemDefault()), utc);
  }

  public int getYear() { return value.getYear(); }
  public int getMonth() { return value.getMonthValue(); }
  public int getDay() { return value.getDayOfMonth(); }
  public int getHour() { return value.getHour(); }
  public int getMinute() { return value.getMinute(); }
  public int getSecond() { return value.getSecond(); }

  /** 0 for Sunday to 6 for Saturday. */
  public int getDayOfWeek() {
    // ISO numbers the days Monday 1 to Sunday 7, so % 7 turns Sunday into 0.
    return value.getDayOfWeek().getValue() % 7;
  }

  public void addDays(int days) {
    value = value.plusDays(days);
  }

  /** Calendar months: 31 January plus one month is the last day of February. */
  public void addMonths(int months) {
    value = value.plusMonths(months);
  }

  public int getKind() {
    return kind;
  }

  public void setKind(int kind) {
    this.kind = kind;
  }

  public boolean isUtc() {
    return utc;
  }

  /** The same moment on the UTC clock; a UTC date is returned as a copy. */
  public CalendarDate toUtc() {
    // Kind is carried over to the result.
    CalendarDate result = utc ? new CalendarDate(value, true) : fromInstant(toInstant(), true);
    result.kind = kind;
    return result;
  }

  public java.util.Date toDate() {
    return new java.util.Date(getMillis());
  }

  public long getTicks() {
    // This is microseconds times 10 plus the one remaining 100 ns digit. For example, nanos
    // 123456789 add 7 after the microseconds.
    return ChronoUnit.MICROS.between(LocalDateTime.of(1970, 1, 1, 0, 0), value) * 10 + (value.getNano() / 100) % 10;
  }

  public long getMillis() {
    return toInstant().toEpochMilli();
  }

  /** The wall-clock value in the given zone, for formatting. */
  java.time.ZonedDateTime toZoned() {
    return toInstant().atZone(utc ? ZoneOffset.UTC : ZoneId.systemDefault());
  }

  private Instant toInstant() {
    return utc ? value.toInstant(ZoneOffset.UTC) : value.atZone(ZoneId.systemDefault()).toInstant();
  }

  @Override
  public boolean equals(Object other) {
    // Kind takes no part in equality. hashCode uses value alone, which stays consistent with
    // equals.
    return other instanceof CalendarDate && ((CalendarDate) other).value.equals(value)
        && ((CalendarDate) other).utc == utc;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value.toString();
  }
}
