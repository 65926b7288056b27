/*
 * A dropdown popup that lists items in a ListView, with subclasses supplying each row's text and
 * the popup width in dp. A tap, or a call to select, records mCurrentPos and passes the item to
 * the listener. The adapter highlights the row at mCurrentPos whenever rows are bound. show()
 * anchors the popup centred below a view through showAsDropDown, and showAtLocation places it
 * centred under the view using window coordinates. Neither method shows the popup when the list is
 * empty.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.ui.R;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class AbsSearchPopWindow<T> extends PopupWindow {

    /**
     * Binds each row's text, marks the row at mCurrentPos as selected, and hides the top divider
     * on the first row only.
     */
    class GroupAdapter extends ArkAdapter<T, ViewHolder> {

        public GroupAdapter(Context context, List<T> list) {
            super(context, R.layout.category_popup_window_item, list);
        }

        @Override
        public void bindView(View itemView, T data, int pos) {
            TextView textView = itemView.findViewById(R.id.category_name);
            textView.setText(getItemText(data));
            // The highlight follows mCurrentPos only when rows are rebound, which show() and
            // showAtLocation() force through notifyDataSetChanged.
            textView.setSelected(mCurrentPos == pos);
            itemView.findViewById(R.id.top_divider).setVisibility(pos == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    protected Context mContext;
    private AbsSearchPopWindow<T>.GroupAdapter mAdapter;
    private OnCategoryItemClickListener mCategoryItemClickListener;
    /**
     * Starts at 0, so the first row is highlighted until a tap or select() changes it.
     */
    private int mCurrentPos;

    public interface OnCategoryItemClickListener<T> {
        public void onCategoryItemClick(T category);
    }

    protected abstract String getItemText(T data);

    protected abstract int getPopupWidth();

    public AbsSearchPopWindow(Context context, List<T> list) {
        mContext = context;

        // Inflated with a null root, so size attributes on the layout's root element are ignored,
        // and the size comes from setWidth and setHeight below.
        View popupWindow = LayoutInflater.from(context).inflate(R.layout.category_popup_window, null);
        setContentView(popupWindow);

        ListView categoryLv = popupWindow.findViewById(R.id.category_lv);
        mAdapter = new GroupAdapter(context, list);
        categoryLv.setAdapter(mAdapter);
        categoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the listener runs, so getCurrentPos() already
                // returns the tapped row inside the callback.
                mCurrentPos = position;
                if (mCategoryItemClickListener != null) {
                    mCategoryItemClickListener.onCategoryItemClick(mAdapter.getItem(position));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        setWidth(DensityUtil.dip2px(context, getPopupWidth()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);// 获取焦点
        setOutsideTouchable(true);// 设置点击窗口外边窗口消失
        // Older Android versions only dismiss a PopupWindow on an outside touch when a background
        // is set, so this empty drawable pairs with setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener onCategoryItemClickListener) {
        mCategoryItemClickListener = onCategoryItemClickListener;
    }

    protected int getYOffset() {
        return 0;
    }

    public void show(View view) {
        List<T> categories = mAdapter.getItems();
        // An empty list is reported through crashIfDebug and the popup stays hidden.
        if (FP.empty(categories)) {
            if (FP.empty(categories)) {
                ArkUtils.crashIfDebug("CategoryPopup.show: categories is empty");
                return;
            }
            mAdapter.clear();
            mAdapter.addAll(categories);
        }
        mAdapter.notifyDataSetChanged();
        // This centres the popup horizontally on the anchor. For example, a 300 px popup under a
        // 100 px anchor gives dx = -(150 - 50) = -100.
        int dx = -(getWidth() / 2 - view.getMeasuredWidth() / 2);
        super.showAsDropDown(view, dx, getYOffset());
    }

    public void showAtLocation(View view) {
        List<T> categories = mAdapter.getItems();
        if (FP.empty(categories)) {
            if (FP.empty(categories)) {
                ArkUtils.crashIfDebug("CategoryPopup.show: categories is empty");
                return;
            }
            mAdapter.clear();
            mAdapter.addAll(categories);
        }
        mAdapter.notifyDataSetChanged();
        int[] location = new int[2];
        // The anchor's top-left corner in window coordinates. ArrayEx.get falls back to 0 for
        // either coordinate.
        view.getLocationInWindow(location);
        int parentWidth = view.getWidth();
        int parentHeight = view.getHeight();
        int selfWidth = getWidth();

        // For a 100 px anchor at x 50 and a 300 px popup, dx is 50 - 150 = -100, so x is -50. y is
        // the anchor's top plus its height, directly beneath it.
        int dx = parentWidth / 2 - selfWidth / 2;
        super.showAtLocation(view, Gravity.NO_GRAVITY, dx + ArrayEx.get(location, 0, 0),
                parentHeight + ArrayEx.get(location, 1, 0));
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    public void select(int pos) {
        // Out-of-range positions are ignored. An in-range one notifies the listener exactly as a
        // tap would, without redrawing rows.
        if (pos < 0 || pos >= mAdapter.getCount()) {
            return;
        }
        mCurrentPos = pos;
        if (mCategoryItemClickListener != null) {
            mCategoryItemClickListener.onCategoryItemClick(mAdapter.getItem(pos));
        }
    }

    public int getDataCount() {
        return mAdapter.getCount();
    }

    public void updateData(List<T> listData) {
        // Replaces the list contents but leaves mCurrentPos unchanged, so it can point past the
        // end of a shorter list.
        mAdapter.clear();
        mAdapter.addAll(listData);
    }

}
