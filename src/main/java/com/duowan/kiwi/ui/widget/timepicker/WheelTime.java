/*
 * Drives four wheel pickers (month, day, hour, minute) found inside one host view and turns their
 * positions into a "year-month-day-hour-minute " string. Either initPicker or setupRange must run
 * first, because they look up the wheels by id and install the adapters; until then the wheel
 * fields are null. With range 1, setupRange narrows the choice to a window of count days starting
 * at a given day and time. It installs listeners that rebuild the hour and minute adapters so
 * nothing earlier than that start can be picked on the first day. advanceBy moves the selection
 * forward by calling those same listeners by hand, and getDateTime maps wheel indices back to
 * values using the offsets setupRange stored.
 */
package com.duowan.kiwi.ui.widget.timepicker;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.R;
import com.raldavex.collections.ArrayEx;

public class WheelTime {
    /**
     * Host layout holding the four wheels; it is searched by id each time the pickers are built.
     */
    private View view;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    /**
     * Days per month indexed from 0 for January; February holds 28, and every caller swaps in 29
     * for a leap year itself. Shared by all instances and never written.
     */
    private static int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * These three are assigned only in the range 1 branch of setupRange; advanceBy calls them
     * directly, so it depends on that branch having run.
     */
    private OnItemSelectedListener monthListener;
    private OnItemSelectedListener dayListener;
    private OnItemSelectedListener hourListener;

    /**
     * monthOffset starts at -1, which getDateTime reads as "setupRange never ran" and then treats
     * every index as absolute. setupRange stores the 0-based first month, first day, earliest hour
     * and earliest minute here.
     */
    private int monthOffset = -1,
            dayOffset,
            startHour,
            startMinute,
            year;

    /**
     * Only stores the view; the wheels stay null until initPicker or setupRange looks them up.
     */
    public WheelTime(View view) {
        super();
        this.view = view;
        setView(view);
    }

    /**
     * Builds an unrestricted picker: month is 1-based and selects item month - 1, day selects item
     * day - 1, and hour and min are used directly as indices because their wheels start at 0.
     * monthOffset is left as it is, so getDateTime keeps the absolute mapping unless setupRange
     * ran before.
     */
    public void initPicker(final int year,
                           final int month,
                           int day,
                           int hour,
                           int min) {
        Context context = view.getContext();
        // Stored for getDateTime; the month listener below reads the final parameter instead.
        this.year = year;
        //月
        monthWheel = (WheelView) view.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(1, 12);
        numericWheelAdapter1.setLabel(context.getString(R.string.pickerview_month));
        monthWheel.setAdapter(numericWheelAdapter1);
        monthWheel.setCurrentItem(month - 1);
        //日
        dayWheel = (WheelView) view.findViewById(R.id.day);

        // 判断大小月及是否闰年,用来确定"日"的数据
        updateDays(year, month);
        // Must come after updateDays, which replaces the day adapter this index refers to.
        dayWheel.setCurrentItem(day - 1);
        //时
        hourWheel = (WheelView) view.findViewById(R.id.hour);
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
        hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
        hourWheel.setAdapter(hourAdapter);
        hourWheel.setCurrentItem(hour);
        //分
        minuteWheel = (WheelView) view.findViewById(R.id.minute);
        NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
        minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
        minuteWheel.setAdapter(minAdapter);
        minuteWheel.setCurrentItem(min);
        // 添加"月"监听
        OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Month items run 1 to 12, so the index is 0-based and the month number is one
                // more.
                int month_num = index + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                int maxItem = ArrayEx.get(daysInMonth, index, 30);
                // maxItem becomes the day count of the chosen month, with February raised to 29 in
                // a leap year; only February holds 28 in the table, so matching 28 is enough.
                if (isLeapYear(year) && maxItem == 28) {
                    maxItem = 29;
                }
                updateDays(year, month_num);
                // Pre-decrement turns the day count into the last valid index. Example: day 31
                // (index 30), then February chosen in a non-leap year gives 28 → 27, and 30 > 27
                // moves the day to index 27, the 28th; updateDays has already shrunk the adapter.
                if (dayWheel.getCurrentItem() > --maxItem) {
                    dayWheel.setCurrentItem(maxItem);
                }
            }
        };

        monthWheel.setOnItemSelectedListener(wheelListener_month);

        // 设置字体大小
        float textSize = 24;
        dayWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
    }

    /**
     * With range 1, month is 0-based here (it indexes daysInMonth, and 1 means February), day,
     * hour and min are the earliest allowed moment, and count further days may follow day. Any
     * other range builds the full picker as initPicker does, reading month as 1-based. The start
     * values are stored first so the listeners and getDateTime can map indices back to real
     * values.
     */
    public void setupRange(int year, int month, int day, int hour, int min, int count, int range) {
        monthOffset = month;
        dayOffset = day;
        startHour = hour;
        startMinute = min;
        Context context = view.getContext();
        if (range == 1) {
            // tmp is the number of days in the starting month, 29 for February of a leap year.
            int tmp = ArrayEx.get(daysInMonth, month, 30);
            if (isLeapYear(year) && month == 1)
                tmp = 29;
            // The window fits in the starting month when day + count doesn't pass its last day.
            // Example: January, day 20, count 7: 31 - 20 = 11 ≥ 7, so days 20 to 27 are offered on
            // a single month item; with day 28 the difference is 3 and the else branch spans two
            // months.
            if ((tmp - day) >= count) {
                //月
                monthWheel = (WheelView) view.findViewById(R.id.month);
                monthWheel.setCyclic(false);
                // One item showing the 1-based month, so the month index is always 0 in this
                // branch.
                NumericWheelAdapter monthAdapter = new NumericWheelAdapter(month + 1, month + 1);
                monthAdapter.setLabel(context.getString(R.string.pickerview_month));

                monthListener = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Only the first day of the window is limited to startHour and
                        // startMinute; any other selection rebuilds the full 0–23 and 0–59 ranges.
                        if (index == 0 && dayWheel.getCurrentItem() == 0) {
                            //时
                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(startHour, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);

                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);

                        } else {
                            //时
                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);
                            hourWheel.setCurrentItem(0);

                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        }
                    }
                };
                monthWheel.setOnItemSelectedListener(monthListener);
                monthWheel.setAdapter(monthAdapter);
                monthWheel.setCurrentItem(0);

                //日
                dayWheel = (WheelView) view.findViewById(R.id.day);
                dayWheel.setCyclic(false);
                // Inclusive bounds give count + 1 items, from day itself to day + count.
                NumericWheelAdapter dayAdapter = new NumericWheelAdapter(day, day + count);
                dayAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_day));
                dayWheel.setAdapter(dayAdapter);
                dayListener = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Same rule seen from the day wheel: the start-time limits apply only
                        // while both day and month are on their first item; otherwise the full
                        // ranges are rebuilt and reset to item 0.
                        if (index == 0 && monthWheel.getCurrentItem() == 0) {
                            //时
                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(startHour, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);
                            hourWheel.setCurrentItem(0);

                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);

                        } else {
                            //时
                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);
                            hourWheel.setCurrentItem(0);

                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        }
                    }
                };
                dayWheel.setOnItemSelectedListener(dayListener);
                dayWheel.setCurrentItem(0);

                //时
                hourWheel = (WheelView) view.findViewById(R.id.hour);
                // The initial state is the first day of the window, so hours begin at startHour
                // and item 0 is that hour.
                NumericWheelAdapter hourAdapter = new NumericWheelAdapter(this.startHour, 23);
                hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                hourWheel.setAdapter(hourAdapter);
                hourListener = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Minutes are limited only when hour, day and month are all on item 0,
                        // which is the starting moment itself; any later hour offers 0–59 from
                        // item 0.
                        if (index == 0 && dayWheel.getCurrentItem() == 0 && monthWheel.getCurrentItem() == 0) {
                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);

                        } else {
                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        }
                    }
                };
                hourWheel.setOnItemSelectedListener(hourListener);
                hourWheel.setCurrentItem(0);
                hourWheel.setCyclic(false);

                //分
                minuteWheel = (WheelView) view.findViewById(R.id.minute);
                NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));

                // Minutes drive no other wheel, so no listener is attached to them.
                minuteWheel.setOnItemSelectedListener(null);
                minuteWheel.setAdapter(minAdapter);
                minuteWheel.setCurrentItem(0);

                // 设置字体大小
                float textSize = 24;
                // Only the day and month wheels get the larger text size.
                dayWheel.setTextSize(textSize);
                monthWheel.setTextSize(textSize);

            } else {
                //月
                monthWheel = (WheelView) view.findViewById(R.id.month);
                monthWheel.setCyclic(false);
                // For December the next month would be 13, so December uses a different adapter
                // instead of the plain range month + 1 to month + 2 that other months get.
                if (month == 11) {
                    NumericWheelNotInOrderAdapter monthAdapter = new NumericWheelNotInOrderAdapter(12, 1, 12, false);
                    monthAdapter.setLabel(context.getString(R.string.pickerview_month));
                    monthWheel.setAdapter(monthAdapter);
                } else {
                    NumericWheelAdapter monthAdapter = new NumericWheelAdapter(month + 1, month + 2);
                    monthAdapter.setLabel(context.getString(R.string.pickerview_month));
                    monthWheel.setAdapter(monthAdapter);
                }
                monthWheel.setCurrentItem(0);

                //添加"月"监听
                monthListener = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // maxItem is the last day of the starting month, taken from monthOffset
                        // rather than index because the second item is always the following month.
                        int maxItem = ArrayEx.get(daysInMonth, monthOffset, 30);
                        if (isLeapYear(year) && monthOffset == 1)
                            maxItem = 29;
                        // Index 0 is the starting month: days run from dayOffset to its end, and
                        // hours and minutes are limited to the start time.
                        if (index == 0) {
                            //日
                            NumericWheelAdapter dayAdapter = new NumericWheelAdapter(dayOffset, maxItem);
                            dayAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_day));
                            dayWheel.setAdapter(dayAdapter);
                            dayWheel.setCurrentItem(0);

                            //时
                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(startHour, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);
                            hourWheel.setCurrentItem(0);

                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        } else {
                            //日
                            NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, (count - (maxItem - dayOffset)));
                            dayAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_day));
                            dayWheel.setAdapter(dayAdapter);
                            dayWheel.setCurrentItem(0);

                            //时
                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);
                            hourWheel.setCurrentItem(0);

                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        }

                    }
                };
                monthWheel.setOnItemSelectedListener(monthListener);

                //日
                dayWheel = (WheelView) view.findViewById(R.id.day);
                dayWheel.setCyclic(false);
                // The window starts in the first month, so days run from day to its last day, tmp.
                NumericWheelAdapter dayAdapter = new NumericWheelAdapter(day, tmp);
                dayAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_day));
                dayWheel.setAdapter(dayAdapter);
                dayWheel.setCurrentItem(0);

                dayListener = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Only the first day of the first month keeps the start-time limits; any
                        // other day offers full hours and minutes from item 0.
                        if (index == 0 && monthWheel.getCurrentItem() == 0) {
                            //时

                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(startHour, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);
                            hourWheel.setCurrentItem(0);

                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);

                        } else {
                            //时

                            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
                            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                            hourWheel.setAdapter(hourAdapter);
                            hourWheel.setCurrentItem(0);

                            //分

                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        }
                    }
                };
                dayWheel.setOnItemSelectedListener(dayListener);

                //时

                hourWheel = (WheelView) view.findViewById(R.id.hour);
                // The starting state is the first day of the first month, so hours begin at
                // startHour.
                NumericWheelAdapter hourAdapter = new NumericWheelAdapter(this.startHour, 23);
                hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
                hourWheel.setAdapter(hourAdapter);
                hourWheel.setCurrentItem(0);
                hourWheel.setCyclic(false);
                hourListener = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        if (index == 0 && dayWheel.getCurrentItem() == 0 && monthWheel.getCurrentItem() == 0) {
                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        } else {
                            //分
                            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
                            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
                            minuteWheel.setAdapter(minAdapter);
                            minuteWheel.setCurrentItem(0);
                        }
                    }
                };
                hourWheel.setOnItemSelectedListener(hourListener);

                //分
                minuteWheel = (WheelView) view.findViewById(R.id.minute);
                NumericWheelAdapter minAdapter = new NumericWheelAdapter(startMinute, 59);
                minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));

                minuteWheel.setOnItemSelectedListener(null);
                minuteWheel.setAdapter(minAdapter);
                minuteWheel.setCurrentItem(0);

                // 设置字体大小
                float textSize = 24;
                dayWheel.setTextSize(textSize);
                monthWheel.setTextSize(textSize);
            }

        } else {
            //月
            monthWheel = (WheelView) view.findViewById(R.id.month);
            // Any range other than 1 gives a full calendar picker where month is 1-based,
            // mirroring initPicker.
            NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
            monthAdapter.setLabel(context.getString(R.string.pickerview_month));
            monthWheel.setAdapter(monthAdapter);
            monthWheel.setCurrentItem(month - 1);
            //日
            dayWheel = (WheelView) view.findViewById(R.id.day);
            // 判断大小月及是否闰年,用来确定"日"的数据
            updateDays(year, month);
            dayWheel.setCurrentItem(day - 1);

            //时
            hourWheel = (WheelView) view.findViewById(R.id.hour);
            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);
            hourAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_hours));
            hourWheel.setAdapter(hourAdapter);
            hourWheel.setCurrentItem(hour);
            //分
            minuteWheel = (WheelView) view.findViewById(R.id.minute);
            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);
            minAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_minutes));
            minuteWheel.setAdapter(minAdapter);
            minuteWheel.setCurrentItem(min);

            // 添加"月"监听
            OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    int month_num = index + 1;
                    // 判断大小月及是否闰年,用来确定"日"的数据
                    int maxItem = ArrayEx.get(daysInMonth, index, 30);
                    if (isLeapYear(year) && maxItem == 28) {
                        maxItem = 29;
                    }
                    updateDays(year, month_num);
                    // Clamp the day index to the new month's last valid index after the adapter
                    // has been rebuilt.
                    if (dayWheel.getCurrentItem() > --maxItem) {
                        dayWheel.setCurrentItem(maxItem);
                    }
                }
            };

            monthWheel.setOnItemSelectedListener(wheelListener_month);

            // 设置字体大小
            float textSize = 24;
            dayWheel.setTextSize(textSize);
            monthWheel.setTextSize(textSize);
        }

        // Stored after every branch; getDateTime takes the year from here and adds one when the
        // second month wraps past December.
        this.year = year;
    }

    private boolean isLeapYear(int year) {
        // Gregorian rule: every fourth year, except century years not divisible by 400. Example:
        // 1900 is not a leap year, 2000 is.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * Rebuilds the day adapter as 1 to the day count of a 1-based month, passing 30 to ArrayEx.get
     * as the default. A month of 0 or less leaves maxItem at 0, so the adapter is built as 1 to 0.
     * The selected day is not adjusted here; callers clamp it afterwards.
     */
    private void updateDays(int year, int month) {
        int maxItem = 0;
        if (month > 0) {
            int month_index = month - 1;
            maxItem = ArrayEx.get(daysInMonth, month_index, 30);
            if (isLeapYear(year) && month == 2)
                maxItem = 29;
        }
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, maxItem);
        dayAdapter.setLabel(BaseApp.gContext.getString(R.string.pickerview_day));
        dayWheel.setAdapter(dayAdapter);
    }


    /**
     * Applies looping to the month and day wheels only; hours and minutes keep their setting. The
     * wheels must already have been looked up.
     */
    public void setCyclic(boolean cyclic) {
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
    }


    /**
     * 向后滚动一定时间，处理进位逻辑
     */
    public void advanceBy(int minute) {
        // 分轮设置新位置
        if (minuteWheel.getItemsCount() > minute) {
            // The step is smaller than the number of minute items, so only the minute wheel moves.
            minuteWheel.setCurrentItem(minuteWheel.getCurrentItem() + minute);
        } else if (hourWheel.getItemsCount() > 1) {
            // Otherwise carry into the next hour when there is one. remaining is the part of the
            // step beyond the minute items. Example: startMinute 50 gives 10 items (50–59); with
            // item 0 selected, advanceBy(15) leaves 15 - 10 = 5, so the hour moves on and minute
            // item 5 is selected.
            final int remaining = minute - minuteWheel.getItemsCount();
            hourWheel.setCurrentItem(hourWheel.getCurrentItem() + 1);
            // Passes the index one past the new hour, which is never 0, so hourListener takes its
            // full-range branch and rebuilds minutes as 0–59 before remaining is applied.
            hourListener.onItemSelected(hourWheel.getCurrentItem() + 1);
            minuteWheel.setCurrentItem(remaining);
        } else if (dayWheel.getItemsCount() > 1) {
            // The hour wheel has a single item, so the carry goes to the next day, with remaining
            // computed the same way.
            final int remaining = minute - minuteWheel.getItemsCount();
            dayWheel.setCurrentItem(dayWheel.getCurrentItem() + 1);
            // A non-zero index makes dayListener install the full hour and minute ranges.
            dayListener.onItemSelected(dayWheel.getCurrentItem() + 1);
            // Hour and minute are reset 100 ms later through a runnable posted on the month wheel,
            // after the day change above. hourListener(0) then takes its full-range branch because
            // the day is no longer on item 0, and the minute lands on remaining.
            monthWheel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hourWheel.setCurrentItem(0);
                    hourListener.onItemSelected(0);
                    minuteWheel.setCurrentItem(remaining);
                }
            }, 100);

        } else if (monthWheel.getItemsCount() > 1) {
            // Day and hour wheels each have one item, so the carry moves to the next month.
            final int remaining = minute - minuteWheel.getItemsCount();
            monthWheel.setCurrentItem(monthWheel.getCurrentItem() + 1);
            // A non-zero index sends monthListener to its later-month branch, which in the
            // two-month layout rebuilds days from 1 and sets the full hour and minute ranges.
            monthListener.onItemSelected(monthWheel.getCurrentItem() + 1);
            monthWheel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each level is reset in turn with a 100 ms gap, day first, then hour and
                    // minute. Each listener is called by hand with index 0, and because the month
                    // is no longer on item 0 they keep the full ranges.
                    dayWheel.setCurrentItem(0);
                    dayListener.onItemSelected(0);
                    dayWheel.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hourWheel.setCurrentItem(0);
                            hourListener.onItemSelected(0);
                            minuteWheel.setCurrentItem(remaining);
                        }
                    }, 100);
                }
            }, 100);
        }
    }

    /**
     * Builds "year-month-day-hour-minute " with a trailing space and no zero padding.
     */
    public String getDateTime() {
        StringBuffer sb = new StringBuffer();
        // A monthOffset of -1 means setupRange never ran, so every wheel holds an absolute range:
        // month and day are index + 1, hour and minute are the index itself.
        if (monthOffset == -1) {
            sb.append(year).append("-")
                    .append(monthWheel.getCurrentItem() + 1).append("-")
                    .append(dayWheel.getCurrentItem() + 1).append("-")
                    .append(hourWheel.getCurrentItem()).append("-")
                    .append(minuteWheel.getCurrentItem()).append(" ");
        } else {
            // First month of a setupRange window: month and day are shifted by the stored start.
            // Hours and minutes recover their first value from the item count, because the wheel
            // is either 0–23 or startHour–23. Example: startHour 15 gives 9 items and 24 - 9 = 15,
            // so item 2 reads 17; a full wheel of 24 items gives 0 + index.
            if (monthWheel.getCurrentItem() == 0) {
                sb.append(year).append("-")
                        .append(monthWheel.getCurrentItem() + 1 + monthOffset).append("-")
                        .append(dayWheel.getCurrentItem() + dayOffset).append("-")
                        .append((24 - hourWheel.getItemsCount()) + hourWheel.getCurrentItem()).append("-")
                        .append((60 - minuteWheel.getItemsCount()) + minuteWheel.getCurrentItem()).append(" ");
            } else {

                // Second month: index 1 gives monthOffset + 2, which wraps past 12 into January of
                // the next year. Example: monthOffset 11 gives 13, written as 1 with year + 1.
                // Days there always start at 1, so the day is index + 1.
                int month = monthWheel.getCurrentItem() + 1 + monthOffset;
                int yeart = year;
                if (month > 12) {
                    month = month - 12;
                    yeart = year + 1;
                }
                //处理年
                sb.append(yeart).append("-");

                //处理月
                sb.append("" + month).append("-");

                //处理日
                sb.append(dayWheel.getCurrentItem() + 1).append("-")
                        .append((24 - hourWheel.getItemsCount()) + hourWheel.getCurrentItem()).append("-")
                        .append((60 - minuteWheel.getItemsCount()) + minuteWheel.getCurrentItem()).append(" ");

            }
        }
        return sb.toString();
    }

    /**
     * Only replaces the stored view; wheels already looked up keep pointing into the old one until
     * initPicker or setupRange runs again.
     */
    public void setView(View view) {
        this.view = view;
    }
}
