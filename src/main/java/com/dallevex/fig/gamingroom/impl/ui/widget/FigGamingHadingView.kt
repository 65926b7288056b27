/*
 * Horizontal LinearLayout that inflates the handing panel and implements
 * FigConfigTransfer.FigBufferTransfer, so other code can show or hide it. It registers itself with
 * FigConfigTransfer when attached to a window and clears that registration on detach. On attach,
 * and on each onAnchorSizeChanged call, its top margin is placed below a top notch.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigGamingHadingView : LinearLayout, FigConfigTransfer.FigBufferTransfer {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The margin is the notch bottom plus dp10, or dp10 alone when there are no params or the
     * notch is not at the top. The layoutParams must be MarginLayoutParams.
     */
    private fun adapterNotch() {
        val params = NotchAdapter.getNotchParams(this)
        val notch = if (params == null || !params.isTop) 0 else params.mSizeRect.bottom
        val layoutParams: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = notch + FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp10)
    }

    private fun initView() {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.fig_gaming_handing_view, this)
    }

    fun onAnchorSizeChanged(){
        adapterNotch()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view can only be toggled through FigConfigTransfer while it is attached.
        FigConfigTransfer.registerFigHandingPanelTransfer(this)

        adapterNotch()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This passes null without checking who is registered, so it clears whatever panel
        // transfer is registered at that moment.
        FigConfigTransfer.registerFigHandingPanelTransfer(null)
    }

    override fun toggleVisible(isVisible: Boolean) {
        // GONE is used, not INVISIBLE, so a hidden panel takes no space in the layout.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
