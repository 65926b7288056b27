/*
 * A ScrollView that limits its measured height to maxHeight pixels when a cap is set; -1 means no
 * cap.
 */
package com.duowan.kiwi.figsetting.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.duowan.ark.util.KLog;

public class ScrollViewLimitHeight extends ScrollView {
    public static int WITHOUT_MAX_HEIGHT_VALUE = -1;

    public int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

    public ScrollViewLimitHeight(Context context) {
        this(context, null);
    }

    public ScrollViewLimitHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Example: the parent offers 1000 px and maxHeight is 600, so the spec becomes AT_MOST
            // 600. An offer of 400 stays at AT_MOST 400. The mode is always rewritten to AT_MOST.
            int expandSpec = MeasureSpec.getSize(heightMeasureSpec);
            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && expandSpec > maxHeight) {
                expandSpec = maxHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(expandSpec, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            KLog.error(ScrollViewLimitHeight.this, "onMesure", "Error forcing height", e);
        } finally {
            // Runs even when the rewrite throws, and in that case the original spec is used, so
            // the view is still measured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
