package com.dallevex.fig.gamingroom.impl.interactive.iconedit

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.adapter.FigIconEditAdapter
import com.dallevex.fig.gamingroom.impl.interactive.iconedit.api.OnIconSelectedCallback

/**
 * Popup beside a control being edited that lists the icons it may carry. Picking one hands the
 * icon id to the control through FigConfigTransfer.onControlIconChanged.
 */
class FigIconEditPopupWindow(
    context: Context,
    control: CGClientGameControl,
    private val controlTag: Long
) : PopupWindow(context) {

    private val mIconList = RecyclerView(context)

    init {
        val adapter = FigIconEditAdapter(control.iIcon)
        adapter.setOnIconSelectedCallback(object : OnIconSelectedCallback {
            override fun onSelected(id: Int) {
                FigConfigTransfer.onControlIconChanged(controlTag, id)
            }
        })
        mIconList.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        mIconList.adapter = adapter
        contentView = mIconList
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.gamingui_panel_background)))
        isOutsideTouchable = true
        isFocusable = true
        width = context.resources.getDimensionPixelSize(R.dimen.dp212)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /** Shows the popup to the left of the anchor, level with its top. */
    fun showLeft(anchor: View) {
        showAsDropDown(anchor, -width, -anchor.height)
    }

    /** Shows the popup to the right of the anchor, level with its top. */
    fun showRight(anchor: View) {
        showAsDropDown(anchor, anchor.width, -anchor.height)
    }

    companion object {
        private const val SPAN_COUNT = 5
    }
}
