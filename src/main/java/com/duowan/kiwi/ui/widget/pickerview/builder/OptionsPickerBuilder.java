/*
 * Gathers an options picker's settings in public fields through setters that each return the
 * builder, so calls chain. build() passes the builder to OptionsPickerView, whose constructor
 * copies every field it uses, so later changes to the builder do not reach a picker already built.
 */
package com.duowan.kiwi.ui.widget.pickerview.builder;

import android.content.Context;

import com.duowan.kiwi.ui.widget.pickerview.listener.OnOptionsSelectListener;
import com.duowan.kiwi.ui.widget.pickerview.view.OptionsPickerView;

/**
 * Settings of an {@link OptionsPickerView}; {@link #build()} creates it.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String title = "";
    public int backgroundRes;
    public boolean isDialog;
    public boolean outSideCancelable = true;
    /**
     * With these defaults each wheel is 3 × 18 sp × 1.6 = 86.4 sp tall, as BasePickerView.addWheel
     * computes it.
     */
    public int itemVisibleCount = 3;
    public float lineSpacingMultiplier = 1.6f;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        isDialog = dialog;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    public OptionsPickerBuilder setBgRes(int res) {
        backgroundRes = res;
        return this;
    }

    /**
     * T is inferred from the assignment target or given explicitly at the call, and it must match
     * the lists later passed to setPicker.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
