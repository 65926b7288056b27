/*
 * Draws a TextView's text with an outline. It renders the text twice into an offscreen bitmap:
 * first with a thick stroke in the stroke colour, then filled in the text colour. onDraw then
 * copies that bitmap onto the view. The bitmap is recreated in onSizeChanged, and it is repainted
 * only while mUpdateCachedBitmap is set; text and size changes set the flag, and onDraw clears it
 * after repainting. When the view has no positive size the cache is null and the plain TextView
 * drawing is used instead. Text wider than the view is cut by truncateText and ends with the
 * ellipsis.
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
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;
import com.raldavex.collections.ArrayEx;

public class StrokedTextView extends TextView {

    /**
     * Appended by truncateText. Half of its measured width is also reserved on each side of the
     * kept text.
     */
    private static final String MORE_TEXT = "...";

    /**
     * Reused for every repaint and rebound to mCache each time, so no Canvas is allocated per
     * frame.
     */
    private final Canvas mCanvas;
    /**
     * Used for both text passes and for copying the bitmap. FILL_AND_STROKE style makes a non-zero
     * stroke width thicken each glyph outward.
     */
    private final Paint mPaint;


    private int mStrokeColor;
    private float mStrokeWidth;
    private int mTextColor;
    private Bitmap mCache;
    /**
     * Dirty flag for mCache. While true, the next onDraw repaints the bitmap before copying it.
     */
    private boolean mUpdateCachedBitmap;

    public StrokedTextView(Context context) {
        super(context);
        mCanvas = new Canvas();
        mPaint = new Paint();
        initAttributes(context, null, 0);
    }

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCanvas = new Canvas();
        mPaint = new Paint();
        initAttributes(context, attrs, 0);
    }

    public StrokedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCanvas = new Canvas();
        mPaint = new Paint();
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Must run after mPaint is created, because it configures that paint. With no kiwiStrokeWidth
     * attribute the width is 0, and the stroke pass draws plain filled glyphs.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextView, defStyle, 0);
        mStrokeColor = typedArray.getColor(R.styleable.StrokedTextView_strokeColor, ColorUtils.getColor(R.color.kiwi_text_black1_color));
        mStrokeWidth = typedArray.getFloat(R.styleable.StrokedTextView_kiwiStrokeWidth, 0);
        mTextColor = typedArray.getColor(R.styleable.StrokedTextView_strokeTextColor, ColorUtils.getColor(R.color.kiwi_text_white_color));
        boolean isBold = typedArray.getBoolean(R.styleable.StrokedTextView_strokeTextBold, false);
        typedArray.recycle();

        // Forces the first onDraw that has a cache to paint it, even before any text change.
        mUpdateCachedBitmap = true;

        // Init paint attributes.
        mPaint.setAntiAlias(true);
        if (isBold) {
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void setStrokeColor(int mStrokeColor) {
        this.mStrokeColor = mStrokeColor;
        mUpdateCachedBitmap = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Marks the cache dirty so the next onDraw measures and renders the new text.
        mUpdateCachedBitmap = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero sizes. A zero-sized view therefore drops the cache, and
        // onDraw falls back to super.
        if (w > 0 && h > 0) {
            mUpdateCachedBitmap = true;
            // A fresh bitmap is blank, so it must be repainted.
            mCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else {
            mCache = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null != mCache) {
            if (mUpdateCachedBitmap) {
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();

                String text = getText().toString();
                Rect rect = new Rect();
                TextPaint textPaint = getPaint();
                // textWidth is measured on the untruncated text, and later positioning uses it
                // even after truncation.
                int textWidth = (int) textPaint.measureText(text);
                int moreLength = (int) textPaint.measureText(MORE_TEXT) / 2;
                // The bounds of a single "x" give the height used to centre the baseline
                // vertically.
                textPaint.getTextBounds("x", 0, 1, rect);
                rect.right += 2 * mStrokeWidth;

                mCanvas.setBitmap(mCache);
                // Clears the reused bitmap to transparent. Without this, glyphs from the previous
                // text would stay under the new text.
                mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                // Drawing the drawables, if it exists.
                int top = getPaddingLeft();
                int left = getPaddingTop();
                Drawable[] drawables = getCompoundDrawables();
                // Every compound drawable is drawn at its intrinsic size from the same
                // padding-based origin, not beside the text.
                for (int i = 0; i < drawables.length; i++) {
                    Drawable drawable = ArrayEx.get(drawables, i, null);
                    if (drawable != null) {
                        drawable.setBounds(top, left, top + drawable.getIntrinsicWidth(), left + drawable.getIntrinsicHeight());
                        drawable.draw(mCanvas);
                    }
                }

                int rightPadding = getPaddingRight();
                // Truncation happens only when the full text plus right padding exceeds the view
                // width.
                if (width < textWidth + rightPadding) {
                    text = truncateText(width, text, textPaint, moreLength);
                }
                // Right-aligns the text. With width 200, right padding 10 and textWidth 120,
                // drawing starts at x = 70. When the text was truncated this value is negative and
                // is clamped to 0 below.
                int leftPadding = width - rightPadding - textWidth;
                // The baseline is half of height plus x-height. With height 40 and an x-height of
                // 10, the baseline is 25, so lowercase glyphs sit between 15 and 25, centred in
                // the view.
                int bottomPadding = (height + rect.height()) / 2;

                // Drawing the stroked text.
                mPaint.setStrokeWidth(mStrokeWidth);
                mPaint.setColor(mStrokeColor);
                mPaint.setTextSize(getTextSize());
                mCanvas.drawText(text, leftPadding < 0 ? 0 : leftPadding, bottomPadding, mPaint);
                mPaint.setStrokeWidth(0);
                mPaint.setColor(mTextColor);
                mCanvas.drawText(text, leftPadding < 0 ? 0 : leftPadding, bottomPadding, mPaint);

                // Later frames only copy the bitmap until text or size changes again.
                mUpdateCachedBitmap = false;
            }
            // Draw the cached box.
            canvas.drawBitmap(mCache, 0, 0, mPaint);
        } else {
            // With no cache, the view draws as an ordinary TextView without an outline.
            super.onDraw(canvas);
        }
    }

    @NonNull
    private String truncateText(int width, String text, TextPaint textPaint, int moreLength) {
        StringBuilder sb = new StringBuilder();
        int measureText = width - moreLength;
        float textLength = moreLength;
        for (int i = 0, len = text.length(); i < len; i++) {
            char c = text.charAt(i);
            String temp = String.valueOf(c);
            float temLength = textPaint.measureText(String.valueOf(c));
            textLength += temLength;
            if (textLength > measureText) {
                break;
            } else {
                sb.append(temp);
            }
        }
        return sb.append(MORE_TEXT).toString();
    }
}
