/*
 * Holds a date-time as six public int fields and orders instances field by field from year down to
 * second, so sorting puts earlier values first.
 */
package com.yy.base;

public class DateInfo implements Comparable<DateInfo> {
	public int mYear;
	public int mMonth;
	public int mDay; // day of month
	public int mHour;
	public int mMinute;
	public int mSecond;
	
	@Override
	public int compareTo(DateInfo another) {
		// A null argument returns -2 instead of throwing, so this instance ranks before null.
		if (another == null)
			return -2;
		
		if (mYear != another.mYear)
			return compareHelper(mYear - another.mYear);
		
		if (mMonth != another.mMonth)
			return  compareHelper(mMonth - another.mMonth);
		
		if (mDay != another.mDay)
			return compareHelper(mDay - another.mDay);
		
		if (mHour != another.mHour)
			return compareHelper(mHour - another.mHour);
		
		if (mMinute != another.mMinute)
			return compareHelper(mMinute - another.mMinute);
		
		if (mSecond != another.mSecond)
			return compareHelper(mSecond - another.mSecond);
			
		return 0;
	}
	
	private int compareHelper(int diff) {
		return diff == 0 ? 0 : (diff > 0 ? 1 : -1);
	}	
}
