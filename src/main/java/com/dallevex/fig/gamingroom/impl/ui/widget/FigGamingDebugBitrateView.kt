/*
 * Horizontal LinearLayout that inflates a debug layout and shows the current stream bitrate as a
 * plain number. While attached to a window it is bound to FigGamingRoomAVCodec through a
 * ViewBinder that writes each Int it gets into the text view. It is unbound again on detach. On
 * attach, and whenever onAnchorSizeChanged is called, its top margin is set to clear a notch at
 * the top of the screen.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigGamingDebugBitrateView : LinearLayout {

    lateinit var mBitrateTextView: TextView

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
     * The top margin is the notch's bottom edge plus dp10, so a top notch ending at 80px with dp10
     * at 30px gives 110px. With no notch params, or a notch that is not on top, the margin is dp10
     * alone. The cast needs a parent that supplies MarginLayoutParams, and the params object is
     * changed in place.
     */
    private fun adapterNotch() {
        val params = NotchAdapter.getNotchParams(this)
        val notch = if (params == null || !params.isTop) 0 else params.mSizeRect.bottom
        val layoutParams : ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = notch + FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp10)
    }

    private fun initView() {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.fig_gaming_debug_bitrate_view, this)
        // mBitrateTextView is assigned here, in every constructor, before any binding in
        // onAttachedToWindow can write to it.
        mBitrateTextView = findViewById(R.id.bitrate) as TextView
    }

    fun onAnchorSizeChanged(){
        adapterNotch()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FigGamingRoomAVCodec.bindStreamBitrate(this, object : ViewBinder<FigGamingDebugBitrateView, Int>() {
            override fun bindView(view: FigGamingDebugBitrateView?, data: Int): Boolean {
                // The value is shown raw with toString, with no unit or formatting.
                mBitrateTextView.text = data.toString()
                return true
            }
        })

        adapterNotch()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The binding is released using this view as the key, matching the one made in
        // onAttachedToWindow.
        FigGamingRoomAVCodec.unbindStreamBitrate(this)
    }
}
