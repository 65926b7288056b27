/*
 * Holds a calendar timestamp as six public int fields and orders two timestamps field by field,
 * from year down to second.
 */
package com.duowan.base;

public class DateInfo
  implements Comparable
{
  public int day;
  public int hour;
  public int minute;
  public int month;
  public int second;
  public int year;

  /**
   * The argument is cast to DateInfo, so any other type throws ClassCastException. A null argument
   * is passed through and yields -2.
   */
  @Override
  public int compareTo(Object paramObject)
  {
    return compareWith((DateInfo)paramObject);
  }

  // Returns -2 for a null argument, 0 when all fields are equal, otherwise the sign of the first differing field.
  public int compareWith(DateInfo paramDateInfo)
  {
    if (paramDateInfo == null)
      return -2;
    if (this.year != paramDateInfo.year)
      return signum(this.year - paramDateInfo.year);
    if (this.month != paramDateInfo.month)
      return signum(this.month - paramDateInfo.month);
    if (this.day != paramDateInfo.day)
      return signum(this.day - paramDateInfo.day);
    if (this.hour != paramDateInfo.hour)
      return signum(this.hour - paramDateInfo.hour);
    if (this.minute != paramDateInfo.minute)
      return signum(this.minute - paramDateInfo.minute);
    if (this.second != paramDateInfo.second)
      return signum(this.second - paramDateInfo.second);
    return 0;
  }

  /**
   * Reduces a field difference to -1, 0 or 1. For example, month 5 against month 3 gives a
   * difference of 2, which becomes 1.
   */
  private int signum(int paramInt)
  {
    if (paramInt == 0)
      return 0;
    return paramInt > 0 ? 1 : -1;
  }
}
