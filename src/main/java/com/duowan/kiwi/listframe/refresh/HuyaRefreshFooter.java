/*
 * Loading footer for the SmartRefresh layout: it inflates a layout with a text view and a progress
 * view, centers them, and reports the Scale spinner style. Its measuring keeps vertical padding
 * around the content. The first pass records the padding, using 20 dp for any side that is zero,
 * and after measuring it records the tallest child height. Later passes choose the padding from
 * the height mode the parent gives.
 */
package com.duowan.kiwi.listframe.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.listframe.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class HuyaRefreshFooter extends InternalAbstract implements RefreshFooter {

    public TextView mTitleText;
    public View mProgressView;

    /**
     * Vertical padding used on non-exact measures; the first measure replaces these 20 defaults
     * with the view's actual or fallback padding.
     */
    public int mPaddingTop = 20;
    public int mPaddingBottom = 20;
    /**
     * Tallest child height from the first measure. A value of 0 means that measure has not run
     * yet, and it also gates the padding capture.
     */
    public int mMinHeightOfContent = 0;

    public HuyaRefreshFooter(Context context) {
        this(context, null);
    }

    public HuyaRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuyaRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        // Sets the inherited style field, and getSpinnerStyle also returns Scale.
        mSpinnerStyle = SpinnerStyle.Scale;

        View.inflate(context, R.layout.huya_refresh_footer, this);

        mTitleText = findViewById(R.id.loading_text);
        mProgressView = findViewById(R.id.loading_progress);

        setGravity(Gravity.CENTER);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a top padding of 0 and a bottom padding of 12 px at density 2 give 40 px on top
        // and 12 px at the bottom.
        if (mMinHeightOfContent == 0) {
            mPaddingTop = getPaddingTop();
            mPaddingBottom = getPaddingBottom();
            if (mPaddingTop == 0 || mPaddingBottom == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                if (mPaddingTop == 0) {
                    mPaddingTop = SmartUtil.dp2px(20);
                }
                if (mPaddingBottom == 0) {
                    mPaddingBottom = SmartUtil.dp2px(20);
                }
                setPadding(paddingLeft, mPaddingTop, paddingRight, mPaddingBottom);
            }
            // Turned off so the content can draw into the padding area.
            setClipToPadding(false);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (parentHeight < mMinHeightOfContent) {
                int padding = (parentHeight - mMinHeightOfContent) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                // The given height fits the content, so the vertical padding is dropped and the
                // exact height alone sets the size.
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // AT_MOST or UNSPECIFIED height: the padding recorded on the first pass is restored.
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs after super.onMeasure so the children have measured heights. It fills the value
        // only once and never shrinks it.
        if (mMinHeightOfContent == 0) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                int height = getChildAt(i).getMeasuredHeight();
                if (mMinHeightOfContent < height) {
                    mMinHeightOfContent = height;
                }
            }
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // No-more-data state is not shown; false is returned for any input.
        return false;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }
}
