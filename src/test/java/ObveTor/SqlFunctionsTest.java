/*
 * Calls the SQL function implementations directly with a null context and an argument array, then
 * checks their results, nulls and error messages. Covered are the current-date functions,
 * conversion to UTC under a fixed default zone, file modification times, one-based string search,
 * and truncation of dates to a named part. It also covers a right-side substring helper, an array
 * combiner, relative date ranges written through provider settings, and month arithmetic on
 * calendar dates.
 */
package ObveTor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SqlFunctionsTest {

  @Test
  void getDateAndGetUtcDateGiveNow() throws Exception {
    CalendarDate local = (CalendarDate) new GetDateFunction().evaluate(null, new Object[0]);
    assertFalse(local.isUtc());
    // A result within 5000 ms of the system clock counts as now.
    assertTrue(Math.abs(local.getMillis() - System.currentTimeMillis()) < 5000);
    CalendarDate utc = (CalendarDate) new GetUtcDateFunction().evaluate(null, new Object[0]);
    assertTrue(utc.isUtc());
    assertTrue(Math.abs(utc.getMillis() - System.currentTimeMillis()) < 5000);
    // GETDATE accepts no arguments, so any argument throws.
    assertThrows(LookupException.class, () -> new GetDateFunction().evaluate(null, new Object[]{"x"}));
  }

  @Test
  void getUtcDateConvertsItsArgument() throws Exception {
    GetUtcDateFunction f = new GetUtcDateFunction();
    TimeZone zone = TimeZone.getDefault();
    try {
      // The default zone is fixed so the local time has a known offset: there 10:00 is 15:00 UTC,
      // five hours ahead. The finally block restores the zone for other tests.
      TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
      CalendarDate utc = new CalendarDate(LocalDateTime.of(2024, 3, 5, 15, 0), true);
      assertEquals(utc, f.evaluate(null, new Object[]{"2024-03-05 10:00:00"}));
      assertEquals(utc, f.evaluate(null, new Object[]{new CalendarDate(2024, 3, 5, 10, 0, 0)}));
    } finally {
      TimeZone.setDefault(zone);
    }
    // Unparseable text and non-date values give null instead of an error.
    assertNull(f.evaluate(null, new Object[]{"not a date"}));
    assertNull(f.evaluate(null, new Object[]{42}));
    Exception e = assertThrows(LookupException.class, () -> f.evaluate(null, new Object[]{"a", "b"}));
    // With too many arguments, the error message names the function.
    assertTrue(e.getMessage().contains("GETUTCDATE"), e.getMessage());
  }

  @Test
  void fileModifiedTimeReadsTheFile(@TempDir Path dir) throws Exception {
    Path file = Files.writeString(dir.resolve("a.txt"), "x");
    long modified = file.toFile().lastModified();
    FileModifiedTimeFunction f = new FileModifiedTimeFunction();
    assertEquals(modified, ((java.util.Date) f.evaluate(null, new Object[]{file.toString()})).getTime());
    // Both a plain path and a file URI are accepted.
    assertEquals(modified, ((java.util.Date) f.evaluate(null, new Object[]{file.toUri().toString()})).getTime());
    // Empty input, a directory and a missing file all throw the same message, which quotes the
    // input.
    for (String bad : new String[]{"", dir.toString(), dir.resolve("missing.txt").toString()}) {
      Exception e = assertThrows(LookupException.class, () -> f.evaluate(null, new Object[]{bad}));
      assertEquals("The URI is invalid '" + bad + "'.", e.getMessage());
    }
  }

  @Test
  void locateFindsOneBasedPositions() throws Exception {
    LocateFunction f = new LocateFunction();
    // "lo" starts at zero-based index 3 in "hello", which is reported as 4; not found gives 0.
    assertEquals(4, f.evaluate(null, new Object[]{"lo", "hello"}));
    assertEquals(0, f.evaluate(null, new Object[]{"x", "hello"}));
    // Searching from position 4 finds the second l at 4; the start "1" may be text and finds the
    // first l at 3.
    assertEquals(4, f.evaluate(null, new Object[]{"l", "hello", 4}));
    assertEquals(3, f.evaluate(null, new Object[]{"l", "hello", "1"}));
    assertNull(f.evaluate(null, new Object[]{null, "hello"}));
    assertThrows(LookupException.class, () -> f.evaluate(null, new Object[]{"l"}));
  }

  @Test
  void dateTruncCutsToEachPart() throws Exception {
    DateTruncFunction f = new DateTruncFunction();
    CalendarDate d = new CalendarDate(2024, 8, 14, 13, 45, 12);
    String[][] cases = {
        {"millennium", "2000-01-01T00:00"}, {"century", "2000-01-01T00:00"}, {"decade", "2020-01-01T00:00"},
        {"YEAR", "2024-01-01T00:00"}, {"quarter", "2024-07-01T00:00"}, {"month", "2024-08-01T00:00"},
        {"week", "2024-08-11T00:00"}, {"day", "2024-08-14T00:00"}, {"hour", "2024-08-14T13:00"},
        {"minute", "2024-08-14T13:45"}, {"second", "2024-08-14T13:45:12"}};
    for (String[] c : cases)
      assertEquals(c[1], f.evaluate(null, new Object[]{c[0], d}).toString(), c[0]);
    // A named start day, in any case, moves the week start, and a start day later in the week than
    // the date falls back into the previous week.
    assertEquals("2024-08-12T00:00", f.evaluate(null, new Object[]{"week", d, "Monday"}).toString());
    assertEquals("2024-08-08T00:00", f.evaluate(null, new Object[]{"week", d, "thursday"}).toString());
    // A date given as text is parsed before it is truncated.
    assertEquals("2024-08-01T00:00", f.evaluate(null, new Object[]{"month", "2024-08-14 13:45:12"}).toString());
    assertNull(f.evaluate(null, new Object[]{"day", null}));
    // An empty part counts as null and gives its own message.
    assertEquals("The date part cannot be null.", assertThrows(LookupException.class, () -> f.evaluate(null, new Object[]{"", d})).getMessage());
    assertEquals("Invalid date-part string.", assertThrows(LookupException.class, () -> f.evaluate(null, new Object[]{"fortnight", d})).getMessage());
  }

  @Test
  void rightSubstringAndArrayCombiner() throws Exception {
    RightSubstring r = new RightSubstring();
    assertEquals("abcde", r.apply("abcdef", new String[]{"1"}));
    assertEquals("de", r.apply("abcdef", new String[]{"1", "2"}));
    assertEquals("abcdef", r.apply("abcdef", new String[]{"6"}));
    // At least one parameter is required.
    assertEquals("You must set one parameter.", assertThrows(LookupException.class, () -> r.apply("abc", new String[0])).getMessage());

    ArrayCombiner joiner = new ArrayCombiner() {
      @Override
      public String apply(String[] values) {
        return String.join(",", values);
      }
    };
    // combine joins the first array and then the second before calling apply, and a null first
    // array counts as empty.
    assertEquals("a,b,a", joiner.combine(new String[]{"a"}, new String[]{"b", "a"}));
    assertEquals("b", joiner.combine(null, new String[]{"b"}));
  }

  @Test
  void relativeDateRangesStartAndEndAtMidnight() throws Exception {
    // The format in these settings decides how the range literals are written: the date, then "
    // 00:00".
    ProviderSettings settings = new ProviderSettings(ConnectionStrings.parse("SourceDatetimeStringFormat=yyyy-MM-dd HH:mm"), null);
    NextNDaysRange days = new NextNDaysRange(settings);
    // The count "3" is given as text, and the end is three days after today, at midnight.
    days.setArguments(new Object[]{"3"});
    LocalDate today = LocalDate.now();
    assertEquals("NEXT_N_DAYS", days.getName());
    assertEquals(DataType.DATETIME, days.getStart().getDataType());
    assertEquals(today + " 00:00", days.getStart().getLiteral());
    assertEquals(today.plusDays(3) + " 00:00", days.getEnd().getLiteral());

    NextMonthFunction month = new NextMonthFunction(settings);
    // Next month runs from the first of the following month to the first of the month after it.
    LocalDate first = today.withDayOfMonth(1);
    assertEquals(first.plusMonths(1) + " 00:00", month.getStart().getLiteral());
    assertEquals(first.plusMonths(2) + " 00:00", month.getEnd().getLiteral());
  }

  @Test
  void calendarMonthsEndInTheShorterMonth() {
    CalendarDate date = new CalendarDate(2024, 1, 31);
    // Adding a month to the 31st clamps to the 29th, the last day of a leap February; the next
    // addition starts from the 29th, so the day stays at 29.
    date.addMonths(1);
    assertEquals("2024-02-29T00:00", date.toString());
    date.addMonths(1);
    assertEquals("2024-03-29T00:00", date.toString());
  }
}
