/*
 * Builds a row of equally weighted tabs from a list of Item records, each with a title, an
 * animation or static icon, a red-dot tip and an optional number badge. A click or selectItem goes
 * through selectTab, which first notifies the listener with the old position, then marks the new
 * tab selected and records it in mOldPos. The listener must be set before init for tip visibility
 * to be asked per tab. onDraw also reports changes in the bar's vertical screen position to the
 * same listener.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.RenderMode;
import com.duowan.ark.ui.widgets.R;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.model.util.DarkModeHelper;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CustomBar extends LinearLayout {
    private static final String TAG = "CustomBar";

    /**
     * Index of the selected tab, -1 until the first selection; passed to the listener as the last
     * position.
     */
    private int mOldPos = -1;

    /**
     * 12 is taken as sp and converted to px in initAttributes. The one-argument constructor skips
     * that step, so the value stays 12 and is later applied as pixels.
     */
    private int mTabTextSize = 12;

    /**
     * Null means the default color resource is used; replaced by the XML textColor when one is given.
     */
    private ColorStateList mTabTextColor;

    private OnTabChangeListener mTabChangeListener;

    /**
     * The index order here matches the reads at index 0 for size and index 1 for color.
     */
    private static final int[] ATTRS = {
        android.R.attr.textSize,    // 0
        android.R.attr.textColor    // 1
    };

    public CustomBar(Context context) {
        super(context);
    }

    public CustomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CustomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The 12sp default is converted first so it serves as the fallback; at a density scale of
        // 3 it becomes 36 px. An XML textSize overrides it.
        mTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTabTextSize,
                                                       dm);

        TypedArray a = getContext().obtainStyledAttributes(attrs, ATTRS);
        mTabTextSize = a.getDimensionPixelSize(0, mTabTextSize);
        ColorStateList colorStateList = a.getColorStateList(1);
        if (colorStateList != null) {
            mTabTextColor = colorStateList;
        }
        a.recycle();
    }

    /**
     * Callbacks for the bar: tab selection, reselection, per-tab tip visibility during init, and
     * the bar's vertical screen offset.
     */
    public interface OnTabChangeListener {
        void onTabReselected(int pos);

        /**
         * last is the previously selected index, -1 on the first selection. It can equal next when
         * the selection did not come from a click.
         */
        void onTabChanged(View tab, int next, int last);

        boolean isTipVisible(int pos);

        void onOffsetChanged(int offset);
    }

    private int mYOffset = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int[] position = new int[2];
        getLocationOnScreen(position);
        KLog.info(TAG, "x: " + ArrayEx.get(position, 0, 0) + " y: " + ArrayEx.get(position, 1, 0));
        // Reports only when the on-screen y differs from the last reported value, so repeated
        // draws in the same place do not call the listener; a missing array element reads as 0.
        if (ArrayEx.get(position, 1, 0) != mYOffset) {
            mYOffset = ArrayEx.get(position, 1, 0);
            if (mTabChangeListener != null) {
                mTabChangeListener.onOffsetChanged(mYOffset);
            }
        }
    }

    /**
     * titleRes is a string resource. animationFile is played in light mode, and iconRes is shown
     * statically in dark mode.
     */
    public static class Item {
        public int titleRes;
        public String animationFile;
        public int iconRes;
    }

    public void init(final List<Item> items) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The weight sum equals the item count and each tab gets width 0 with weight 1, so all
        // tabs share the width equally. Tabs are appended to any children already present.
        setWeightSum(items.size());
        for (int i = 0, i1 = items.size(); i < i1; i++) {
            final Item item = ListEx.get(items, i, null);
            View tab = inflater.inflate(R.layout.tip_text_with_number_tab_new, null);
            TextView title = (TextView) tab.findViewById(R.id.title);
            SelecteableAnimationView tabResImage = (SelecteableAnimationView) tab.findViewById(R.id.tab_res_image);
            // Software rendering is forced for the animation view only on Android 7.0 and 7.1.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 ){
                tabResImage.setRenderMode(RenderMode.SOFTWARE);
            }
            final ViewGroup container = (ViewGroup) tab.findViewById(R.id.tab_container);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            title.setTextColor(mTabTextColor != null ? mTabTextColor
                    : getResources().getColorStateList(R.color.kiwi_text_black2_color));
            title.setText(item.titleRes);
            if(DarkModeHelper.isDarkMode()){
                tabResImage.setImageDrawable(getResources().getDrawable(item.iconRes));
            }else{
                tabResImage.setAnimation(item.animationFile);
            }

            // Tips start invisible unless a listener set before init reports them visible.
            if (mTabChangeListener != null) {
                tab.findViewById(R.id.tip).setVisibility(mTabChangeListener.isTipVisible(i) ? View.VISIBLE : View.INVISIBLE);
            } else {
                tab.findViewById(R.id.tip).setVisibility(View.INVISIBLE);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            tab.setLayoutParams(lp);

            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            container.setOnClickListener(new OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    selectTab(position, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            addView(tab);
        }
    }

    /**
     * 显示红点或者红色数字
     */
    public void updateItemView(int position, boolean tip) {
        // Only the upper bound is checked. A number of 0 shows the plain tip and hides any count.
        if (position < getChildCount()) {
            updateItemView(position, tip, 0);
        } else {
            KLog.error(TAG, "updateItemView error,position:" + position);
        }
    }

    public void updateItemView(int position, boolean tip, int number) {
        KLog.info(TAG, "updateItemView,position:" + position + ",is show red dot:" + tip + ",dot count:" + number);
        // The tip is set first; a positive number then hides it again in favor of the count.
        getChildAt(position).findViewById(R.id.tip).setVisibility(tip ? View.VISIBLE : View.INVISIBLE);
        View root = getChildAt(position);
        View tipView = root.findViewById(R.id.tip);
        DotView numberView = (DotView) root.findViewById(R.id.dot_number);
        if (numberView != null) {
            if (number > 0) {
                tipView.setVisibility(View.GONE);
                numberView.setVisibility(View.VISIBLE);
                // Counts above 99 are capped: 150 shows "99+" and 7 shows "7". A zero or negative
                // count hides the badge and leaves the tip as set.
                numberView.setText(number > 99 ? "99+" : String.valueOf(number));
            } else {
                numberView.setVisibility(View.GONE);
            }
        }
    }

    public boolean isShowRedDot(int position){
        View child = getChildAt(position);
        // Out-of-range positions give a null child and so report false.
        return child != null && child.findViewById(R.id.tip).getVisibility() == View.VISIBLE;
    }

    public void selectItem(int position) {
        if (position >= getChildCount() || position < 0) {
            KLog.warn(TAG, "selectItem: %d", position);
            return;
        }
        KLog.debug(TAG, "selectItem :%s", position);
        // Programmatic selection passes click as false, so the listener gets onTabChanged even
        // when the position is already selected.
        selectTab(position, false);
    }

    private void selectTab(int position, boolean click) {
        // Notifying before updating keeps mOldPos at the previous tab, so the listener receives it
        // as the last position.
        notifyTabChanged(position, click);
        updateSelectedState(position);
    }

    private void updateSelectedState(int position) {
        for (int i = 0, i1 = getChildCount(); i < i1; i++) {
            // Both the tab and its animation view get the selected flag, and each tab is redrawn.
            getChildAt(i).setSelected((i == position));
            View animationView = getChildAt(i).findViewById(R.id.tab_res_image);
            if(animationView != null){
                animationView.setSelected(i == position);
            }
            getChildAt(i).invalidate();
        }

        if (position == mOldPos) {
            return;
        }

        mOldPos = position;
    }

    private void notifyTabChanged(int position, boolean click) {
        if (mTabChangeListener == null) return;

        // A click on the tab already selected reports a reselection: clicking tab 2 while 2 is
        // selected calls onTabReselected(2). selectItem(2) in the same state calls onTabChanged
        // with next and last both 2.
        if (position != mOldPos || !click) {
            mTabChangeListener.onTabChanged(getChildAt(position), position, mOldPos);
        } else {
            mTabChangeListener.onTabReselected(position);
        }
    }

    public int getCurrentItem() {
        // -1 until a tab has been selected.
        return mOldPos;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mTabChangeListener = listener;
    }
}
