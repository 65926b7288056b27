/*
 * Draws a small badge that is either a plain oval or a rounded pill with centered text. The
 * constructor first reads XML attributes into the fields, then builds the Paint from them.
 * onMeasure and onDraw use the same test, mShouldShow together with non-empty mText, to choose the
 * mode. The text mode sizes the view to the text plus padding. The oval mode sizes it to twice
 * mRadius. The setters change the fields and request a new layout so the size is measured again.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ui.widgets.R;

/**
 * * Color DotView.
 */
public class DotView extends View {

    /**
     * The order matters: readAttributes reads index 0 as text size, 1 as text color and 2 as text,
     * so reordering this array changes which value lands in which field.
     */
    public static final int[] SYS_ATTRS = new int[]{
            android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};

    public Paint mPaint;
    public Rect mRect;
    public RectF mRectF;

    public int mTextSize = 12;
    /**
     * Field initializers run after the View super constructor, so getResources() is already usable
     * here; readAttributes may later overwrite these defaults from XML.
     */
    public int mTextColor = getResources().getColor(R.color.kiwi_text_white_color);
    public int mRadius = 0;
    public int mDotColor = getResources().getColor(R.color.kiwi_tip_red_point_color);
    public boolean mShouldShow = false;
    public String mText = "";

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        // Must come after readAttributes so the Paint gets the text size taken from XML rather
        // than the default of 12.
        initPaint();
    }

    public final void drawDot(Canvas canvas) {
        mPaint.setColor(mDotColor);
        // Fills the whole measured box, which onMeasure makes square (2 * mRadius), so the oval is
        // a circle.
        mRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawOval(mRectF, mPaint);
    }

    public final void drawTextDot(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A corner radius of half the height rounds the short ends fully; when width equals height
        // the badge is a circle.
        int radius = height / 2;
        // rect
        mRectF.set(0, 0, width, height);
        mPaint.setColor(mDotColor);
        canvas.drawRoundRect(mRectF, radius, radius, mPaint);

        // text
        mPaint.setColor(mTextColor);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
        // Moves the baseline so the glyph box is vertically centered; for example with top=-14,
        // bottom=4 and centerY=10 the baseline is 10 - (-10)/2 = 15.
        int dy = ((int) mRectF.centerY()) - (fontMetricsInt.bottom + fontMetricsInt.top) / 2;
        canvas.drawText(mText, mRectF.centerX(), dy, mPaint);
    }

    public final void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new Rect();
        mRectF = new RectF();
    }

    public final void readAttributes(Context context, @NonNull AttributeSet attrs) {

        // sys attrs
        TypedArray sysTa = context.obtainStyledAttributes(attrs, SYS_ATTRS);
        mTextSize = sysTa.getDimensionPixelSize(0, mTextSize);
        mTextColor = sysTa.getColor(1, mTextColor);
        // getString returns null when the attribute is absent; the TextUtils.isEmpty checks treat
        // null like an empty string, so the view falls back to the plain dot.
        mText = sysTa.getString(2);
        sysTa.recycle();

        // self attrs
        int[] selfAttr = R.styleable.DotView;
        TypedArray ta = context.obtainStyledAttributes(attrs, selfAttr);
        mRadius = ta.getDimensionPixelOffset(R.styleable.DotView_dot_radius, mRadius);
        mDotColor = ta.getColor(R.styleable.DotView_dot_color, mDotColor);
        mShouldShow = ta.getBoolean(R.styleable.DotView_dot_should_show, mShouldShow);
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Same condition as onMeasure, so the drawing mode always matches the size that was
        // measured.
        if (mShouldShow && !TextUtils.isEmpty(mText)) {
            drawTextDot(canvas);
        } else {
            drawDot(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mShouldShow && !TextUtils.isEmpty(mText)) {
            mPaint.getTextBounds(mText, 0, mText.length(), mRect);
            Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
            // Height is the full font extent plus vertical padding, independent of which glyphs
            // are in the text.
            int height = fontMetricsInt.bottom - fontMetricsInt.top + getPaddingTop() + getPaddingBottom();
            int width = mRect.width() + getPaddingLeft() + getPaddingRight();
            // Width is never less than height, so short text stays a circle: for text 7px wide
            // with 4px side paddings (15) and a height of 18, the result is 18x18. The measure
            // specs from the parent are not consulted.
            setMeasuredDimension(width < height ? height : width, height);
        } else {
            // With mRadius left at 0 the view measures 0x0 and nothing is visible.
            int size = mRadius * 2;
            setMeasuredDimension(size, size);
        }
    }

    /**
     * 设置dot是否生效
     *
     * @param shouldShow shouldShow
     */
    public void setShouldShow(boolean shouldShow) {
        mShouldShow = shouldShow;
        requestLayout();
    }

    /**
     * 设置dot里面需要显示的文字
     *
     * @param text text
     */
    public void setText(String text) {
        // Only returns early when the new text is non-empty and equal; setting empty or null text
        // always triggers relayout and redraw.
        if (!TextUtils.isEmpty(text) && text.equals(mText)) {
            return;
        }
        mText = text;
        requestLayout();
        invalidate();
    }
}
