package com.dallevex.fig.home.message

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Insets every row of the message list by left and right, and every row but the first by top
 * from the one above (pixels).
 */
class FigMessageNoticeListItemDecoration(private val left: Int, private val top: Int, private val right: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(left, if (position > 0) top else 0, right, 0)
    }
}
