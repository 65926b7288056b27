package com.dallevex.fig.home.game

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a horizontal game row: every item gets the left inset of outRect before it, and the
 * last item also gets the right inset after it, as the row's end gap.
 */
class FigGameListHorizontalDecoration(private val outRect: Rect) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.set(this.outRect.left, this.outRect.top, if (position == last) this.outRect.right else 0, this.outRect.bottom)
    }
}
