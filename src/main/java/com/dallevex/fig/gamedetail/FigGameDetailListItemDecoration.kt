package com.dallevex.fig.gamedetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around the rows of the detail and comment lists: each row is inset by left and right,
 * and every row but the first is set off from the one above by top (pixels).
 */
class FigGameDetailListItemDecoration(private val left: Int, private val top: Int, private val right: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, if (position > 0) top else 0, right, 0)
    }
}
