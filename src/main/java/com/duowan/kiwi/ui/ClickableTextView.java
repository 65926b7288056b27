/*
 * Clickable text span that passes clicks to an optional listener and then reports each click to
 * Sensors Data analytics. It leaves the text's paint unchanged, so no link color or underline is
 * applied.
 */
package com.duowan.kiwi.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClickableTextView extends ClickableSpan {
    /**
     * 点击监听
     */
    private View.OnClickListener listener;

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }

        // The analytics report runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 不修改绘制样式：保留文本原有颜色，且不加下划线
    }
}
