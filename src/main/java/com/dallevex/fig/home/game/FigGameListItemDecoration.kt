package com.dallevex.fig.home.game

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of a vertical game list: space in pixels under every item, and subSpace above the first.
 */
open class FigGameListItemDecoration(val space: Float, val subSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) subSpace else 0
        outRect.bottom = space.toInt()
    }
}
