/*
 * Builds a popup list of clickable single-line text rows from a string array, preceded by an
 * optional title read from XML attributes. Every setContentList call stores the array and rebuilds
 * all child views. The selected row gets its own colour, and the row whose text matches the
 * not-interested string gets an icon and a narrower layout. A click sends the row position, its
 * text and a report type derived from the position to the registered ItemClickListener.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.R;
import com.duowan.biz.util.ColorUtils;
import com.dallevex.mtp.utils.DensityUtil;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PopupCustomView extends LinearLayout {

    private int mTextColor = 0;
    private int mTextSize = 16;
    private int mSelectedTextColor = 0;
    private int mTitleColor = 0;
    /**
     * Top and bottom padding of every row and of the title, set to 12 dp in loadPadding.
     */
    private int padding = 0;
    /**
     * Read once from the application context when the view is created, not from the constructor's
     * context; it is used as left and right padding only for rows that have the icon.
     */
    private int mLRPadding = (int)BaseApp.gContext.getResources().getDimension(R.dimen.dp15);
    private String mTitleText = "";
    private TextView titleView;
    private ItemClickListener itemClickListener;
    private String[] contentList;

    public interface ItemClickListener {
        public void click(int position, String title, int reportType);
    }

    public PopupCustomView(Context context) {
        super(context);
        // This constructor reads no attributes, so the colours stay 0, which is a fully
        // transparent colour int, and no title is shown.
        loadPadding(context);
    }

    public PopupCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadPadding(context);
        readAttributes(context, attrs);
    }

    public PopupCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadPadding(context);
        readAttributes(context, attrs);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setContentList(List<String> content) {
        // The list is copied into an array, and no row is marked selected because -1 matches no
        // position.
        setContentList(ListEx.toArray(content, new String[content.size()], new String[0]), -1);
    }

    public void setContentList(String[] content) {
        setContentList(content, -1);
    }

    public void setContentList(String[] content, int selectedIndex) {
        contentList = content;
        refreshItems(selectedIndex);
    }

    public void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // mTitleText keeps the text so the next content refresh rebuilds the title with it.
        // titleView exists only after a refresh has added a title.
        mTitleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public int getSize() {
        return contentList == null ? 0 : contentList.length;
    }

    private void addTitleView() {
        // A missing attribute leaves mTitleText null, which TextUtils.isEmpty treats as empty, so
        // no title view is created.
        if (TextUtils.isEmpty(mTitleText)) {
            return;
        }

        titleView = new TextView(getContext());
        titleView.setText(mTitleText);
        titleView.setTextColor(mTitleColor);
        // The title is drawn 2 sp smaller than the rows, for example 14 sp with the default 16.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize - 2);
        titleView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, padding, 0, padding);
        titleView.setSingleLine(true);
        addView(titleView);
    }

    private void refreshItems(final int selectedPosition) {
        // An empty or null array returns before removeAllViews, so the rows from the previous call
        // stay on screen.
        if (contentList == null || contentList.length == 0) {
            return;
        }

        removeAllViews();
        addTitleView();

        for (int i = 0; i < contentList.length; i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(ArrayEx.get(contentList, i, ""));
            textView.setTextColor(mTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);

            // A row with the icon wraps its content, is centred by layout gravity and gets
            // mLRPadding on both sides; other rows fill the width with no side padding.
            boolean hasIcon = applyNotInterestedIcon(textView, ArrayEx.get(contentList, i, ""));
            LayoutParams layoutParams = new LayoutParams(
                    hasIcon ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(hasIcon ? mLRPadding : 0, padding, hasIcon ? mLRPadding : 0, padding);
            textView.setSingleLine(true);

            if (selectedPosition == i) {
                textView.setTextColor(mSelectedTextColor);
            }

            addView(textView);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The text is read from contentList at click time rather than captured
                        // when the row was built.
                        itemClickListener.click(position, ArrayEx.get(contentList,position, ""), getReportType(position));

                    }
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private boolean applyNotInterestedIcon(TextView textView, String title) {
        if (title.equals(getResources().getString(R.string.pop_up_not_interested))) {
            Drawable drawable2 = getResources().getDrawable(R.drawable.ic_not_interested_pop);
            // setCompoundDrawables draws nothing for a drawable that has no bounds, so the bounds
            // are first set to its intrinsic size.
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable2, null, null, null);
            return true;
        }
        return false;
    }

    private void loadPadding(Context context) {
        padding = DensityUtil.dip2px(context, 12);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PopupCustomView);
        mTextColor = ta.getColor(R.styleable.PopupCustomView_text_color, ColorUtils.getColor(R.color.kiwi_black_both_day_night_color));
        // Read as a plain integer and applied in sp units.
        mTextSize = ta.getInt(R.styleable.PopupCustomView_text_size, 16);
        mTitleColor = ta.getColor(R.styleable.PopupCustomView_title_color, ColorUtils.getColor(R.color.kiwi_black_both_day_night_color));
        mSelectedTextColor = ta.getColor(R.styleable.PopupCustomView_selected_text_color, ColorUtils.getColor(R.color.kiwi_black_both_day_night_color));
        mTitleText = ta.getString(R.styleable.PopupCustomView_title_text);
        ta.recycle();
    }

    private int getReportType(int position) {
        // Position 3 maps to 6 and position 4 maps to 5; positions above 4, and negative ones, all
        // give 4.
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 6;
            case 4:
                return 5;
            default:
                return 4;
        }
    }
}
