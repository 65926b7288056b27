/*
 * Extends PagerSlidingTabStrip to draw a red badge near the top right of the last tab, either as a
 * small plain dot or as a rounded pill holding text. Callers switch state with setRedText,
 * showRedDot and hideRedText, which set mText and mShouldShow. onMeasure then derives the badge's
 * width, height and corner radius from the text bounds and paddings, and onDraw paints the badge
 * over the normal strip using those values. Subclasses can tune text size, paddings and the anchor
 * offsets by overriding the protected getters.
 */
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widgets.R;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

public class FixLastRedDotTagStrip extends PagerSlidingTabStrip{
    private static final String TAG = "FixLastRedDotTagStrip";


    protected Context mContext;
    /**
     * Badge text colour, read through the application-wide BaseApp context when the view is
     * created.
     */
    private int mTextColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_text_white_color);
    private int mTextSize;
    private Paint mPaint;
    private Rect mRect;
    private RectF mRectF;
    private int mWidth;
    private int mHeight;
    /**
     * Corner radius of the pill; the initial 5 is replaced by half of mHeight on every measure.
     */
    private int mRadius = 5;

    /**
     * Fill colour for both the dot and the pill background.
     */
    private int mDotColor = BaseApp.gContext.getResources().getColor(R.color.kiwi_tip_red_point_color);
    /**
     * Whether any badge is drawn; together with an empty mText it selects dot-only mode.
     */
    private boolean mShouldShow = false;
    private String mText = "99";


    public FixLastRedDotTagStrip(Context context) {
        this(context,null);
    }

    public FixLastRedDotTagStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixLastRedDotTagStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initTextSize();
        initPaint();
    }


    /**
     * A positive getRedDotTextSize() from a subclass wins; otherwise the dp10 dimension, truncated
     * to whole pixels, is used.
     */
    private  void initTextSize() {
        if (getRedDotTextSize() > 0) {
            mTextSize = getRedDotTextSize();
        } else {
            mTextSize = (int) mContext.getResources().getDimension(R.dimen.dp10);

        }

    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setTextSize(mTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mRect = new Rect();
        mRectF = new RectF();

    }

    public void setRedText(@NonNull String text) {
        // A non-empty text equal to the current one is ignored to skip a needless relayout, while
        // an empty text falls through and switches to dot-only mode.
        if (!TextUtils.isEmpty(text) && text.equals(mText)) {
            return;
        }

        mShouldShow = true;
        mText = text;
        // requestLayout is needed because the badge size is computed in onMeasure from the text.
        requestLayout();
        invalidate();
    }

    public void hideRedText() {
        mText = "";
        // Redraw only when a badge was actually showing.
        if (mShouldShow) {
            mShouldShow = false;
            invalidate();
        }
    }

    public void showRedDot() {
        mText = "";
        mShouldShow = true;
        requestLayout();
        invalidate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPaint.getTextBounds(mText, 0, mText.length(), mRect);
        Paint.FontMetricsInt metricsInt = mPaint.getFontMetricsInt();
        if (isDotOnly()) {
            mWidth = getResources().getDimensionPixelOffset(R.dimen.dp4);
            mHeight = getResources().getDimensionPixelOffset(R.dimen.dp4);
        } else {

            // Height spans the font's full top-to-bottom extent plus 2 px above and below, and
            // width is the text's ink bounds plus left and right padding.
            mHeight = metricsInt.bottom - metricsInt.top + getRedDotPaddingTop() + getRedDotPaddingBottom();
            mWidth = mRect.width() + getRedDotPaddingLeft() + getRedDotPaddingRight();

        }
        // Width is raised to at least the height so short text gives a circle, e.g. height 16 and
        // width 12 become 16 by 16 with radius 8.
        if (mWidth < mHeight) {
            mWidth = mHeight;
        }

        mRadius = mHeight / 2;
    }

    private boolean isDotOnly() {
        return FP.empty(mText) && mShouldShow;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShouldShow) {
            return;
        }

        int index = this.tabsContainer.getChildCount();
        if (index > 0) {
            index--;
            // draw at the top right corner of the last tab
            View view = this.tabsContainer.getChildAt(index);
            KLog.debug(TAG, "onDraw" + view.getRight());
            // Anchor the badge at the last tab's right edge moved left by getRightDiff and its top
            // moved down by getTopDiff, with the badge extending rightwards from there.
            drawDot(canvas, view.getRight() - getRightDiff(), view.getTop() + getTopDiff());

        }
    }


    private void drawDot(Canvas canvas, int left, int top) {
        if (!isDotOnly()) {
            mRectF.set(left, top, left + mWidth + getRedDotPaddingRight(), top + mHeight);

            mPaint.setColor(mDotColor);
            canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint);
            mPaint.setColor(mTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
            float ascent = mPaint.ascent();
            float descent = mPaint.descent();
            // ascent is negative, so adding half the magnitude of ascent plus descent to centerY
            // centres the glyphs vertically; e.g. ascent -12 and descent 3 give centerY + 4 after
            // the int cast.
            int baseLine = ((int)mRectF.centerY() + (int)Math.abs((ascent + descent) / 2));
            canvas.drawText(mText, mRectF.centerX(),  baseLine, mPaint);
        } else {
            mPaint.setColor(mDotColor);

            int dotRadius = getResources().getDimensionPixelOffset(R.dimen.dp4);
            // The dot is centred horizontally within mWidth and vertically on the top anchor, so
            // half of it sits above that line.
            canvas.drawCircle(left + mWidth / 2, top, dotRadius, mPaint);
        }

    }


    protected int getRedDotPaddingLeft() {

        return (int) mContext.getResources().getDimension(R.dimen.dp2);

    }
    protected int getRedDotPaddingRight() {

        return (int) mContext.getResources().getDimension(R.dimen.dp2);

    }

    /**
     * These vertical paddings are raw pixels, unlike the dp-based left and right ones.
     */
    protected int getRedDotPaddingBottom() {
        return 2;
    }

    protected int getRedDotPaddingTop() {
        return 2;
    }

    /**
     * Subclasses return a positive pixel size to override the dp10 default; -1 keeps the default.
     */
    protected int getRedDotTextSize() {
        return -1;
    }

    protected int getRadius() {
        return mRadius;
    }


    /**
     * Horizontal and vertical offsets of the badge anchor from the last tab's top right corner.
     */
    protected int getRightDiff() {

        return  (int) mContext.getResources().getDimension(R.dimen.dp1);


    }

    protected int getTopDiff() {
        return (int) mContext.getResources().getDimension(R.dimen.dp4);
    }
}
