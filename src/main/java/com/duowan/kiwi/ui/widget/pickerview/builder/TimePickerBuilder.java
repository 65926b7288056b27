/*
 * Gathers a time picker's settings in public fields through chaining setters. build() hands the
 * builder to TimePickerView, whose constructor reads the fields once: it creates one wheel per
 * enabled type entry and keeps the two listeners. Edits to the builder after build() are therefore
 * not seen by that picker.
 */
package com.duowan.kiwi.ui.widget.pickerview.builder;

import android.content.Context;

import com.duowan.kiwi.ui.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.duowan.kiwi.ui.widget.pickerview.listener.OnTimeSelectListener;
import com.duowan.kiwi.ui.widget.pickerview.view.TimePickerView;

/**
 * Settings of a {@link TimePickerView}; {@link #build()} creates it.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    /**
     * Optional, and null unless setTimeSelectChangeListener is called; the view checks for null
     * before each call.
     */
    public OnTimeSelectChangeListener changeListener;
    /** Which of year, month, day, hour, minute and second get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public String title = "";
    public int backgroundRes;
    public boolean cyclic;
    public boolean isDialog;
    public boolean outSideCancelable = true;
    public boolean centerLabel;
    public int itemVisibleCount = 3;
    public float lineSpacingMultiplier = 1.6f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /**
     * The array is kept as given. TimePickerView creates no wheels for a null array and none for
     * fields past its end, so {false, false, false, true, true} yields hour and minute wheels
     * only.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * When true every wheel wraps from its maximum back to its minimum, such as minute 59 to 0.
     */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        isDialog = dialog;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** Shows each wheel's unit beside it. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        // Each label is added right after its wheel, so it sits to that wheel's right.
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    public TimePickerBuilder setBgRes(int res) {
        backgroundRes = res;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
