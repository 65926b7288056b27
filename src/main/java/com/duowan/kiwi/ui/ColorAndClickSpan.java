/*
 * Clickable span that paints its text in textColor and passes clicks to an OnColorClickListener,
 * then reports each click to Sensors Data. updateDrawState sets only the color and skips the base
 * span's drawing, so no underline is added.
 */
package com.duowan.kiwi.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ColorAndClickSpan extends ClickableSpan {
    private int textColor;
    private OnColorClickListener colorClickListener;
    public interface OnColorClickListener{
        void onColorClick(View widget);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setOnColorClickListener(OnColorClickListener colorClickListener) {
        this.colorClickListener = colorClickListener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View widget) {
        // With no listener set, a click only produces the analytics report.
        if (colorClickListener != null) {
            colorClickListener.onColorClick(widget);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor); //设置文字颜色
    }

}
