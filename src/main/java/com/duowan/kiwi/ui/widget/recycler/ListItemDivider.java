/*
 * Adds a gap of dividerHeight below every list item and, only for the item at adapter position 0,
 * the same gap above it, so the first item is framed on both sides.
 */
package com.duowan.kiwi.ui.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemDivider extends RecyclerView.ItemDecoration {

    private int dividerHeight;

    public ListItemDivider(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = dividerHeight;
        }
    }

}
