/*
 * RecyclerView that configures itself as a vertical grid, with the span count taken from the
 * span_count attribute (default 1) and nested scrolling turned off. ScrollAdapter is an abstract
 * adapter base that declares no members of its own.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.biz.ui.R;

public class KiwiGridRecyclerView extends RecyclerView {

    public KiwiGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KiwiGridRecyclerView, 0, 0);
        setNestedScrollingEnabled(false);
        int spanCount = a.getInteger(R.styleable.KiwiGridRecyclerView_span_count, 1);
        a.recycle();
        setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));
    }

    public static abstract class ScrollAdapter<T, VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
    }
}
