/*
 * Limits a ScrollView's height to an optional maximum, so it can grow with its content up to that
 * height and then scroll. The limit is set with setMaxHeight and is applied on the next measure
 * pass; -1 means no limit.
 */
package com.dallevex.fig.gamingroom.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dallevex.mtp.logwrapper.KLog;

public class MaxHeightScrollView extends ScrollView {

    public static int WITHOUT_MAX_HEIGHT_VALUE = -1;
    public int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && originalHeight > maxHeight) {
                originalHeight = maxHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            KLog.error(this, "onMesure: Error forcing height", e);
        } finally {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * No requestLayout is made here, so a new value applies only when the view is next measured.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }


}
