package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that sets up a horizontal, non-reversed LinearLayoutManager with nested scrolling
 * turned off; ScrollAdapter adds no members to RecyclerView.Adapter.
 */
public class KiwiHorizontalListView extends RecyclerView {
    public KiwiHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    public static abstract class ScrollAdapter<T, VH extends ViewHolder> extends RecyclerView.Adapter<VH> {
    }
}
