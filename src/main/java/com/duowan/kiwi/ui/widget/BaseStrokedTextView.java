/*
 * Draws one line of text with an outline by painting it twice into an off-screen bitmap and then
 * copying that bitmap to the screen. The first pass is filled and stroked in the stroke color at
 * the stroke width. The second pass fills the glyphs in the text color with zero stroke width. The
 * bitmap is created in onSizeChanged and repainted only when setText, onTextChanged,
 * setStrokeColor or a size change has set the dirty flag. Text wider than the view is cut and given a trailing "...", and a
 * view with no area falls back to normal TextView drawing.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;
import com.duowan.biz.util.FontUtil;

public class BaseStrokedTextView extends AppCompatTextView {
    private static final String MORE_TEXT = "...";
    private int mTextColor;
    private int mStrokeColor;
    private float mStrokeWidth;
    /**
     * Off-screen ARGB_8888 bitmap the size of the view, or null when width or height is zero,
     * which sends onDraw to the superclass.
     */
    private Bitmap mCache;
    private final Canvas mCanvas = new Canvas();
    private final Paint mPaint = new Paint();
    /**
     * Dirty flag: while true, the next onDraw clears and repaints mCache before drawing it.
     */
    private boolean mUpdateCachedBitmap;

    public BaseStrokedTextView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public BaseStrokedTextView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        initAttributes(context, attributeset, 0);
    }

    public BaseStrokedTextView(Context context, AttributeSet attributeset, int defStyleAttr) {
        super(context, attributeset, defStyleAttr);
        initAttributes(context, attributeset, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray typedarray = context.obtainStyledAttributes(attrs, R.styleable.BaseStrokedTextView, defStyleAttr, 0);
        mStrokeColor = typedarray.getColor(R.styleable.BaseStrokedTextView_textViewStrokeColor, ColorUtils.getColor2(R.color.kiwi_text_black1_color));
        // With the default width of 0 the stroke pass covers the same pixels as the fill pass, so
        // no outline shows.
        mStrokeWidth = typedarray.getDimensionPixelSize(R.styleable.BaseStrokedTextView_textViewStrokeWidth, 0);
        mTextColor = typedarray.getColor(R.styleable.BaseStrokedTextView_textViewStrokeTextColor, ColorUtils.getColor2(R.color.kiwi_text_white_color));
        boolean isBold = typedarray.getBoolean(R.styleable.BaseStrokedTextView_textViewStrokeTextBold, false);
        boolean useDinFont = typedarray.getBoolean(R.styleable.BaseStrokedTextView_useDinAlternateFontType, false);
        typedarray.recycle();
        mUpdateCachedBitmap = true;
        mPaint.setAntiAlias(true);
        // The DIN font flag takes precedence, so when both flags are set only FontUtil's bold
        // typeface is applied.
        if(useDinFont){
            mPaint.setTypeface(FontUtil.getCommonBoldTypeface());
        }else if (isBold) {
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // FILL_AND_STROKE makes the first pass, at the stroke width, grow each glyph outward. The
        // second pass, at width 0, fills only the glyph shape, which leaves a band of stroke color
        // around it.
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        mUpdateCachedBitmap = true;
        invalidate();
    }

    public void setText(CharSequence text, TextView.BufferType type) {
        // Set before super.setText so the cache is already marked dirty when the invalidate below
        // triggers onDraw.
        mUpdateCachedBitmap = true;
        super.setText(text, type);
        invalidate();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mUpdateCachedBitmap = true;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mUpdateCachedBitmap = true;
            // A new bitmap is blank, so the dirty flag is set to force it to be painted on the
            // next draw.
            mCache = Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        } else {
            mCache = null;
        }
    }

    protected void onDraw(Canvas canvas) {
        if (mCache != null) {
            if (mUpdateCachedBitmap) {
                int secondWidth = getMeasuredWidth();
                int secondHeight = getMeasuredHeight();

                mCanvas.setBitmap(mCache);
                // Clears the bitmap to transparent so text from the previous paint does not remain
                // under the new text.
                mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                mPaint.setStrokeWidth(mStrokeWidth);
                mPaint.setColor(mStrokeColor);
                mPaint.setTextSize(getTextSize());
                String text = getText().toString();
                int textWith = (int) mPaint.measureText(text);
                // The cast applies before the division, so a measured "..." of 17.6 px becomes 17
                // and then 8.
                int moreTextWith = (int) mPaint.measureText(MORE_TEXT) / 2;
                if (secondWidth < textWith) {
                    text =  truncateText(secondWidth, text, mPaint, moreTextWith);
                    textWith = (int) mPaint.measureText(text);
                }
                Rect rect = new Rect();
                // The baseline is placed by the height of "x". For a 40 px tall view and an x
                // height of 10, y = (40 + 10) / 2 = 25, so the x band spans 15..25 and is
                // vertically centered.
                mPaint.getTextBounds("x", 0, 1, rect);
                rect.right += mStrokeWidth * 2.0F;
                int x = (secondWidth - textWith) / 2;
                int y = (secondHeight + rect.height()) / 2;
                // The stroke pass must come first so the fill pass lands on top and covers the
                // inner half of the stroke.
                mCanvas.drawText(text, x, y, mPaint);
                mPaint.setStrokeWidth(0.0F);
                mPaint.setColor(mTextColor);
                mCanvas.drawText(text, x, y, mPaint);
                mUpdateCachedBitmap = false;
            }
            canvas.drawBitmap(mCache, 0.0F, 0.0F, mPaint);
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * Keeps leading characters while their summed widths stay within the width minus one full
     * "..." width, then appends "...". The sum starts at half the ellipsis width and is compared
     * against the width minus that half. For a width of 100 and an ellipsis of 20: m = 10, budget
     * = 90, and 15 px characters fit five times (10 + 75 = 85). The sixth gives 100 > 90, so the
     * result is five characters plus "...", measuring 95 px.
     */
    @NonNull
    private String truncateText(int secondWidth, String text, Paint paint,  int moreTextWith) {

        StringBuilder sb = new StringBuilder();
        int moreProcessingChart = secondWidth - moreTextWith;
        float actualTextWith = moreTextWith;
        for(int i = 0, length = text.length(); i < length; i++) {
            char c = text.charAt(i);
            String singleChart = String.valueOf(c);
            float singleChartWith = paint.measureText(String.valueOf(c));
            actualTextWith += singleChartWith;
            if(actualTextWith > moreProcessingChart){
                break;
            }
            sb.append(singleChart);

        }
        return sb.append(MORE_TEXT).toString();
    }
}
