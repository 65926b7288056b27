/*
 * Spaces game list rows and paints a divider band in each row's bottom gap. getItemOffsets gives
 * the first row its own gaps: 10dp above and below for a banner resource item, otherwise subSpace
 * above and space below. Every later row gets space below. onDraw fills the space-high gap under
 * each visible child except the last, starting subleftPadding in from the left padding. It skips
 * adapter row 0 when topNeed is false or that row is a banner.
 */
package com.dallevex.fig.home.subject

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.listframe.component.LineLineHelper
import com.dallevex.fig.home.R
import com.dallevex.fig.home.component.FigBannerResourceComponent
import com.dallevex.fig.home.game.FigGameListItemDecoration

class FigTopGameItemDecoration(var topNeed: Boolean, space: Float, subSpace: Int, subleftPadding: Int) :
    FigGameListItemDecoration(space, subSpace) {

    private var dividerPaint: Paint?=null
    /**
     * This property is filled from the constructor parameter of the same name in init.
     */
    var subleftPadding = 0

    init {
        this.subleftPadding = subleftPadding
        dividerPaint = Paint().apply {
            // The color comes from the top activity's resources when one exists, otherwise from
            // the application context.
            val context = BaseApp.gStack.getTopActivity() ?: BaseApp.gContext
            color = context.resources.getColor(R.color.divider_line1_color)
        }

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State

    ) {
        // The values from super stay in place except for the top and bottom set below.
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter
        // Without an adapter, only the offsets from super apply.
        adapter?.run {
            if (parent.getChildAdapterPosition(view) == 0) {
                val itemViewType = adapter.getItemViewType(parent.getChildAdapterPosition(view))
                if (itemViewType == LineLineHelper.getViewType(FigBannerResourceComponent::class.java)) {
                    outRect.top = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.dp10)
                    outRect.bottom = outRect.top
                } else {
                    outRect.top = subSpace
                    outRect.bottom = space.toInt()
                }
            } else {
                outRect.bottom = space.toInt()
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val offset = parent.paddingLeft + subleftPadding
        val right = parent.width - parent.paddingRight
        var res: Boolean
        // Fewer than two children draw nothing, and the loop stops before the last child, so no
        // band follows the final visible row.
        if (childCount - 1 > 0) {
            for (i in 0 until childCount - 1) {
                var child = parent.getChildAt(i)
                val viewPosition = parent.getChildAdapterPosition(child)
                val itemViewType = parent.adapter?.getItemViewType(viewPosition)
                // res being true means this child is row 0 and gets no band.
                res = (viewPosition == 0) &&
                        ((!topNeed) || (itemViewType == LineLineHelper.getViewType(
                    FigBannerResourceComponent::class.java
                )))
                if (!res) {
                    val y = child.bottom.toFloat()
                    // The band spans from the child's bottom down by space, the same gap that
                    // getItemOffsets reserves below each row.
                    val y1 = y + space
                    dividerPaint?.run {
                        c.drawRect(offset.toFloat(), y, right.toFloat(), y1, this)
                    }
                }
            }
        }
    }
}
