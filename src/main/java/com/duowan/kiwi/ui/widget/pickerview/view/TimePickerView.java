/*
 * Keeps the full date in mDate and mirrors the enabled fields onto wheels. Moving any wheel runs
 * readWheels, which copies every wheel into mDate and then, through showDate, copies mDate back
 * with the day range fitted to the month; the change listener then gets the date. setDate replaces
 * mDate and shows it, and confirming reports mDate.
 */
package com.duowan.kiwi.ui.widget.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.duowan.kiwi.ui.widget.pickerview.builder.TimePickerBuilder;
import com.duowan.kiwi.ui.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.duowan.kiwi.ui.widget.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks a date and time, one wheel for each field the builder's type turns on (year, month, day,
 * hour, minute, second). Fields without a wheel keep the value of the date last set. Years run
 * from 1900 to 2100; the day wheel follows the month's length.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * Month wheels show 1 to 12 while Calendar counts months from 0, so readWheels subtracts 1 and
     * showDate adds 1.
     */
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener mListener;
    private final OnTimeSelectChangeListener mChangeListener;
    /**
     * Entries stay null for fields without a wheel, and every loop over this array checks for
     * that.
     */
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.title, builder.backgroundRes, builder.isDialog, builder.outSideCancelable,
                builder.itemVisibleCount, builder.lineSpacingMultiplier, builder.cyclic);
        mListener = builder.listener;
        mChangeListener = builder.changeListener;
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel();
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(MAX[i]);
            wheel.setWrapSelectorWheel(mCyclic);
            // NumberPicker.setValue does not fire this listener, so the setValue calls made by
            // showDate inside readWheels do not start it again.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                readWheels();
                if (mChangeListener != null) {
                    mChangeListener.onTimeSelectChanged(mDate.getTime());
                }
            });
            mWheels[i] = wheel;
            if (builder.centerLabel) {
                addLabel(LABELS[i]);
            }
        }
        showDate();
    }

    public void setDate(Calendar date) {
        // A null date means now. Only the milliseconds are taken, so the caller's Calendar is not
        // kept and mDate keeps its own time zone.
        mDate.setTimeInMillis(date == null ? System.currentTimeMillis() : date.getTimeInMillis());
        showDate();
    }

    private void readWheels() {
        // The day is set last, clamped to the length of the chosen month, so that a 31st does not
        // roll a shorter month over.
        int day = mWheels[2] != null ? mWheels[2].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                mDate.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? mWheels[i].getValue() - 1 : mWheels[i].getValue());
            }
        }
        // For example, January 31, 2023 with the month wheel moved to 2 gives day 1, then
        // February, then day min(31, 28) = 28.
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showDate();
    }

    private void showDate() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                // The day range is fitted to the month before the value is set, so February 2024
                // gives a wheel running to 29.
                mWheels[i].setMaxValue(mDate.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            int value = mDate.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            // A value outside a wheel's range is only clamped on screen. After setDate with year
            // 1850 the wheel shows 1900, while mDate keeps 1850 until some wheel moves.
            mWheels[i].setValue(Math.min(Math.max(value, mWheels[i].getMinValue()), mWheels[i].getMaxValue()));
        }
    }

    @Override
    protected void onConfirm(View confirmButton) {
        // The reported date also carries the fields without wheels and the milliseconds from the
        // last setDate or from construction, because readWheels never sets them.
        if (mListener != null) {
            mListener.onTimeSelect(mDate.getTime(), confirmButton);
        }
    }
}
