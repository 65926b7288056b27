/*
 * Builds a horizontally scrolling row from a ScrollAdapter. setAdapter unhooks the old adapter,
 * attaches an empty listener to the new one and rebuilds every item view at once inside a single
 * horizontal LinearLayout. Each item is inflated from the layout id the adapter gives for that
 * item, then bound, and the view is also stored in a map keyed by the item. Views are never
 * recycled, and the row is rebuilt only when setAdapter is called.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.duowan.ark.ui.utils.UIUtils;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class KiwiScrollView extends HorizontalScrollView {

    /**
     * The single direct child that HorizontalScrollView allows; its wrap_content width lets it
     * grow wider than the view, which is what makes the row scroll.
     */
    private LinearLayout mContain;

    /**
     * Maps each item to its view and is created on the first refresh. Equal items overwrite each
     * other, so it can hold fewer entries than the row has views.
     */
    private Map<Object, View> mCache;

    private ScrollAdapter mScrollAdapter;

    public KiwiScrollView(Context context) {
        super(context);
        initViews(context);
    }

    public KiwiScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public KiwiScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
    
    private void initViews(Context context) {
        mContain = new LinearLayout(context);
        mContain.setOrientation(LinearLayout.HORIZONTAL);
        mContain.setGravity(Gravity.CENTER_VERTICAL);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        addView(mContain, params);
    }

    public void setAdapter(ScrollAdapter adapter) {
        if (mScrollAdapter != null) {
            // Clearing the listener on the old adapter unhooks it from this view.
            mScrollAdapter.listener = null;
        }
        mScrollAdapter = adapter;
        if (mScrollAdapter == null) {
            // A null adapter returns before refreshItems, so the old item views stay on screen.
            return;
        }

        mScrollAdapter.listener = new ScrollAdapter.DataChangeListener() {

        };
        refreshItems();
    }


    public ScrollAdapter getAdapter() {
        return mScrollAdapter;
    }

    /**
     * Rebuilds from scratch: removes all children, clears the cache, then creates getCount views
     * in position order. It needs a non-null adapter.
     */
    private void refreshItems() {
        mContain.removeAllViews();

        if (mCache == null) {
            mCache = new HashMap<Object, View>();
        }

        MapEx.clear(mCache);

        View view;

        for (int i = 0; i < mScrollAdapter.getCount(); i++) {
            view = mScrollAdapter.createItemView(getContext(), i);
            mCache.put(mScrollAdapter.getItem(i), view);

            mContain.addView(view);
        }

    }

    public static abstract class ScrollAdapter<T> {

        interface DataChangeListener {

        }

        DataChangeListener listener;

        public abstract int getCount();

        public abstract T getItem(int position);
        public abstract int getItemId(T item);

        public abstract void bindView(View view, T item);

        /**
         * The layout is chosen per item through getItemId, so one row can mix different item
         * layouts.
         */
        public View createItemView(Context context, int position) {
            T item = getItem(position);
            View view = UIUtils.inflate(context, getItemId(item));
            bindView(view, item);
            return view;
        }
    }
}
