/*
 * A horizontal tab strip. setTitle builds one weighted TextView per string resource id, optionally
 * separated by thin dividers, and a cursor image slides under the selected tab. Cursor width and
 * offsets come from ArkValue.gShortSide divided by the tab count. A tab click notifies the
 * listener and then moves the cursor, while setCurrent moves the cursor without notifying.
 * mCurrent and mCache tie the selection state to the built tab views.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.biz.ui.R;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class AnimationTab extends RelativeLayout {

    public interface PageChangeListener {
        /**
         * This method will be invoked when a new page become selected.
         *
         * @param index Index of the page now selected.
         */
        public void onPageSelected(int index);

    }

    private ImageView mCursor;
    private LinearLayout mLinearLayout;
    /**
     * Holds only the tab TextViews, in index order and without dividers, so moveCursor can map a
     * tab index straight to its view.
     */
    private List<View> mCache;
    private PageChangeListener mPageChangeListener = null;
    private View mDivier;

    /**
     * String resource ids, one per tab, not literal text.
     */
    private int[] mTitle;
    /**
     * Kept across updateTabs, so rebuilt tabs mark the same index as selected.
     */
    private int mCurrent = 0;

    private int mDivierColor;
    private int mCursorColor;

    private ColorStateList mTextColor;

    private boolean mShowVerticalSpace = true;
    private float mTextSize;

    /**
     * This constructor skips initAttributes, so colours stay 0, mTextColor stays null and the
     * cursor and divider keep their layout backgrounds.
     */
    public AnimationTab(Context context) {
        super(context);
        initView(context);
    }

    public AnimationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Must follow initView because it paints mCursor and mDivier, which initView looks up.
        initAttributes(context, attrs);
    }

    public AnimationTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initAttributes(context, attrs);
    }

    public void setTitle(int[] title) {
        if (title == null) {
            throw new NullPointerException("Title may not be null");
        }
        mTitle = title;
        updateTabs();
    }

    public int getSize() {
        if (mTitle == null) {
            return 0;
        } else {
            return mTitle.length;
        }
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.mPageChangeListener = listener;
    }

    public void setCurrent(int current) {
        // Requires setTitle to have run first, since moveCursor reads mTitle.length.
        moveCursor(mCurrent, current);
    }

    /**
     * Get the current selected position in the group.
     *
     * @return The position of the current selected tab in the group.
     */
    public int getCurrentPosition() {
        return mCurrent;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fans_animationtab, this, true);
        mLinearLayout = findViewById(R.id.tabs_container);
        mCursor = findViewById(R.id.tips);
        mDivier = findViewById(R.id.divider);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Animationtab);
        mTextColor = a.getColorStateList(R.styleable.Animationtab_tab_textColor);
        mDivierColor = a.getColor(R.styleable.Animationtab_dividerColor, 0);
        mCursorColor = a.getColor(R.styleable.Animationtab_cursorColor, 0);
        mShowVerticalSpace = a.getBoolean(R.styleable.Animationtab_show_vertical_space, true);
        mCursor.setBackgroundColor(mCursorColor);
        mDivier.setBackgroundColor(mDivierColor);
        // Falls back to 22 px when the attribute is absent.
        mTextSize = a.getDimensionPixelSize(R.styleable.Animationtab_tab_textSize, 22);
        a.recycle();
    }

    private void updateTabs() {
        if (mTitle == null || mTitle.length == 0) {
            return;
        }

        mLinearLayout.removeAllViews();
        mCache = new ArrayList<>();

        // Each tab gets an equal share of the short screen side. With gShortSide 1080 and 3 tabs,
        // the cursor is 360 px wide.
        mCursor.getLayoutParams().width = ArkValue.gShortSide / mTitle.length;
        for (int i = 0; i < mTitle.length; i++) {

            final TextView tab = new TextView(getContext());
            if (i == mCurrent) {
                tab.setSelected(true);
            }
            tab.setText(ArrayEx.get(mTitle, i, 0));
            if (mTextColor != null) {
                tab.setTextColor(mTextColor);
            }
            if (mTextSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            // Tabs weigh 100 and dividers weigh 1, so 3 tabs and 2 dividers split the width
            // 100:1:100:1:100 out of 302.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 100.0f));
            tab.setGravity(Gravity.CENTER);
            mLinearLayout.addView(tab);
            ListEx.add(mCache, tab);
            if (mShowVerticalSpace && i != mTitle.length - 1) {
                final View divider = new View(getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                // Posted so it runs after layout, when getHeight() holds the strip's real height.
                // Each divider then becomes half that height.
                divider.post(new Runnable() {
                    @Override
                    public void run() {
                        divider.getLayoutParams().height = getHeight() / 2;
                        divider.setLayoutParams(divider.getLayoutParams());
                    }
                });
                divider.setBackgroundColor(mDivierColor);
                mLinearLayout.addView(divider);
            }
            // Copied into a final local so the click listener captures this tab's own index and
            // not the loop variable.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The listener runs before moveCursor, so getCurrentPosition() still returns
                    // the previous tab inside the callback.
                    if (mPageChangeListener != null) {
                        mPageChangeListener.onPageSelected(index);
                    }
                    moveCursor(mCurrent, index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private void moveCursor(int findex, int tindex) {

        // Guards against dividing by zero when the titles array is empty.
        if (mTitle.length == 0) {
            return;
        }
        // Multiplying before dividing keeps integer precision. With 1080 px and 3 tabs, moving
        // from 0 to 2 slides from x 0 to 720.
        final TranslateAnimation animation =
                new TranslateAnimation(ArkValue.gShortSide * findex / mTitle.length, ArkValue.gShortSide * tindex / mTitle.length,
                        0, 0);
        // A zero duration while hidden makes the cursor jump instead of animating.
        animation.setDuration((this.getVisibility() == VISIBLE ? 300 : 0));
        // fillAfter keeps the cursor at its end offset. The next move starts from mCurrent's
        // offset, so moves chain without a visible snap.
        animation.setFillAfter(true);
        mCursor.startAnimation(animation);
        mCurrent = tindex;

        // ListEx.get returns null for out-of-range indices, so setCurrent(5) with 3 tabs still
        // moves the cursor and sets mCurrent but changes no tab's selected state.
        if (ListEx.get(mCache, findex, null) != null) {
            ((View) ListEx.get(mCache, findex, null)).setSelected(false);
        }

        if (ListEx.get(mCache, tindex, null) != null) {
            ((View) ListEx.get(mCache, tindex, null)).setSelected(true);
        }

    }
}
