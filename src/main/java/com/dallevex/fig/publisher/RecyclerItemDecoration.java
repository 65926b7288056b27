/*
 * Adds spacing pixels to the left of every item except the one at layout position 0, which gives
 * even gaps between items laid out side by side.
 */
package com.dallevex.fig.publisher;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    
    public int spacing;
    
    public RecyclerItemDecoration(int spacing) {
        
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super sets all offsets to zero first, so the first item gets no offset.
        super.getItemOffsets(outRect, view, parent, state);
        // Add left spacing to every item except the first
        if (parent.getChildLayoutPosition(view) != 0)
            outRect.left = spacing;
    }
}
