/*
 * A Fresco SimpleDraweeView that always draws its image cropped into a circle with a border.
 * Border width and color come from XML attributes or from setters. applyRoundingParams pushes each
 * change into the drawee hierarchy's rounding params, together with the scale type. Images set
 * through the plain ImageView setters are also installed as the hierarchy placeholder.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widgets.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Displays an image in a circular shape and optionally a border around its edge.
 *
 * CircleImageView 使用 com.facebook.drawee.view.SimpleDraweeView 加载图片
 */
public class CircleImageView extends SimpleDraweeView {
    @SuppressWarnings("unused")
    public static final String TAG = "CircleImageView";

    public static final ScalingUtils.ScaleType SCALE_TYPE = ScalingUtils.ScaleType.CENTER_CROP;
    public static final int DEFAULT_BORDER_WIDTH = 1;
    /**
     * Read from resources when the class loads, so BaseApp.gContext must already be set by then.
     */
    public static final int DEFAULT_BORDER_COLOR = BaseApp.gContext.getResources().getColor(R.color.kiwi_divider_line_color);

    public ScalingUtils.ScaleType mScaleType = SCALE_TYPE;
    public int mBorderColor = DEFAULT_BORDER_COLOR;
    public int mBorderWidth = DEFAULT_BORDER_WIDTH;

    public CircleImageView(Context context) {
        this(context, null);
        applyRoundingParams();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawingCacheEnabled(true);
        // Reads the CircleImageView styleable. When an attribute is absent, width defaults to 1 px
        // and color to the divider color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_image_border_width,
                DEFAULT_BORDER_WIDTH);
        mBorderColor = a.getColor(R.styleable.CircleImageView_image_border_color, DEFAULT_BORDER_COLOR);
        a.recycle();

        applyRoundingParams();
    }

    /**
     * Reuses the hierarchy's existing rounding params when present, so their other settings are
     * kept, then sets circle rounding, the border and the scale type. It returns with no effect
     * while there is no hierarchy.
     */
    public final void applyRoundingParams() {
        if (null == getHierarchy()) {
            return;
        }
        RoundingParams roundingParams = null;
        roundingParams = getHierarchy().getRoundingParams();
        if (null == roundingParams) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setBorder(mBorderColor, mBorderWidth);
        roundingParams.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(roundingParams);
        getHierarchy().setActualImageScaleType(mScaleType);
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderColor(int borderColor) {
        // Returns early when the value is unchanged, so the rounding params are not rebuilt.
        // setBorderWidth does the same.
        if (borderColor == mBorderColor) {
            return;
        }

        mBorderColor = borderColor;
        applyRoundingParams();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == mBorderWidth) {
            return;
        }

        mBorderWidth = borderWidth;
        applyRoundingParams();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap is wrapped in a BitmapDrawable and also set as the placeholder. A null bitmap
        // skips this step.
        if (bm != null && getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(new BitmapDrawable(bm));
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null drawable is still passed to the superclass but is not set as the placeholder.
        if (drawable != null) {
            try {
                if (getHierarchy() != null) {
                    getHierarchy().setPlaceholderImage(drawable);
                }
            } catch (Exception e) {
                // failures while setting the placeholder are ignored
            }
        }
    }

    @Override
    public void setImageResource(int resid) {
        try {
            // Ids of 0 or below are ignored entirely, and nothing at all is set while the
            // hierarchy is null.
            if (resid > 0) {
                if (getHierarchy() != null) {
                    super.setImageResource(resid);
                    getHierarchy().setPlaceholderImage(resid);
                }
            }
        } catch (Exception e) {
            // failures while setting the resource are ignored
        }
    }

    public void setScaleType(ScalingUtils.ScaleType scaleType) {
        // Applied right away even when unchanged, unlike the border setters.
        mScaleType = scaleType;
        applyRoundingParams();
    }
}
