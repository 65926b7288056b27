/*
 * A ProgressBar that paints a percentage label over itself in onDraw. The label is vertically
 * centred and inset 15 px from the left, or from the right when mRtl is true.
 * setProgressWithPercent sets the label and the bar value from the same number. Colour and size
 * setters change the shared paint without invalidating, so they show on the next draw. Setters and
 * onDraw are synchronized on the view, so a draw never sees a half-updated label or paint.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;
import com.dallevex.mtp.utils.DensityUtil;

public class TextProgressBar extends ProgressBar {
    protected Paint mPaint;
    /**
     * Shown until a percent is set; setText replaces it with the number followed by "%".
     */
    protected String mText = " ";
    //是否反向显示
    protected boolean mRtl = false;

    public TextProgressBar(Context context) {
        super(context);
        initPaint(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint(context);
    }

    /**
     * 设置百分比
     */
    public synchronized void setProgressWithPercent(int percent) {
        // For 42, the label becomes "42%" and progress becomes 42. ProgressBar clamps progress to
        // max but the label is not clamped, so 150 with max 100 shows "150%" over a full bar.
        setText(String.valueOf(percent));
        setProgress(percent);
    }

    /**
     * 设置字体大小
     */
    public synchronized void setTextSize(int textSize) {
        // The size is given in sp and converted to px for the paint.
        mPaint.setTextSize(DensityUtil.sp2px(getContext(), textSize));
    }

    /**
     * 设置字体颜色
     */
    public synchronized void setTextColor(int color) {
        mPaint.setColor(color);
    }

    //设置百分比字符
    protected synchronized void setText(String text) {
        mText = text + "%";
    }

    //设置各个字段大小、颜色
    private void initPaint(Context context) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorUtils.getColor(R.color.kiwi_text_white_color));
        mPaint.setTextSize(DensityUtil.sp2px(context, 10));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), rect);
        // In RTL mode the label's right edge sits 15 px from the view's right edge. With width 200
        // and a text 30 wide, x is 155.
        int x = mRtl ? getWidth() - rect.width() - 15 : 15;
        // rect.centerY() is negative because bounds are measured above the baseline. With height
        // 40 and bounds from -10 to 0, centerY is -5 and the baseline is 25, which centres the
        // text.
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(mText, x, y, mPaint);
    }
}
