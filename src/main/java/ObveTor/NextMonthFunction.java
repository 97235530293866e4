/*
 * Supplies the NEXT_MONTH range: start takes a new CalendarDate moved one month ahead and end one
 * moved two months ahead. Each is rebuilt on day 1 at 00:00:00, converted by the definition's date
 * converter and typed DATETIME.
 */
package ObveTor;

class NextMonthFunction extends RelativeDateFunction
{
  public NextMonthFunction(final FunctionDef def)
  {
    super(def);
  }

  @Override
  public String getName()
  {
    return "NEXT_MONTH";
  }

  @Override
  public TypedValue getStart()
  {
    final CalendarDate date = new CalendarDate();
    date.addMonths(1);
    final CalendarDate date2 = new CalendarDate(date.getYear(), date.getMonth(), 1, 0, 0, 0);
    return new TypedValue(DataType.DATETIME, definition.getDateConverter().convert(date2));
  }

  @Override
  public TypedValue getEnd()
  {
    final CalendarDate date = new CalendarDate();
    date.addMonths(2);
    final CalendarDate date2 = new CalendarDate(date.getYear(), date.getMonth(), 1, 0, 0, 0);
    return new TypedValue(DataType.DATETIME, definition.getDateConverter().convert(date2));
  }
}
