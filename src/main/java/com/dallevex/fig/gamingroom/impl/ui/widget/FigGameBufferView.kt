/*
 * Shows a buffer reading from the gaming room's heartbeat signal as coloured text, placed below
 * any top notch. Attaching to a window does four things: it reads visibility from
 * FigGamingRoomConfig, registers the view with FigConfigTransfer so visibility can be set from
 * outside, binds to the heartbeat and sets the top margin. Each heartbeat value is clamped or
 * replaced in the binder and then passed to setBuffer, which stores it in mBuffer. Detaching
 * clears the registration and unbinds the heartbeat.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.config.FigGamingRoomConfig
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigGameBufferView : LinearLayout, FigConfigTransfer.FigBufferTransfer {

    private val MAX_BUFFER = 460L
    private val DEFAULT_BUFFER = 50L
    /**
     * Last value shown, with -1 until the first heartbeat; the binder falls back to it when a
     * heartbeat is zero or negative.
     */
    private var mBuffer = -1L


    /**
     * Assigned in initView, which every constructor calls, so it is set before any heartbeat
     * arrives.
     */
    lateinit var mBufferTextView: TextView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * The top margin is the notch's bottom edge when the notch is at the top, otherwise 0, plus
     * dp10. For example, a 90 px notch and a 30 px dp10 give 120. The cast needs layout params
     * from a parent, so this runs only after attach.
     */
    private fun adapterNotch() {
        val notchParams: NotchAdapter.NotchParams? = NotchAdapter.getNotchParams(this)
        val top: Int = if (notchParams != null && notchParams.isTop)
            notchParams.mSizeRect.bottom
        else
            0
        (layoutParams as MarginLayoutParams).topMargin =
            top + FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp10)
    }

    private fun initView() {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.fig_gaming_buffer_view, this)
        mBufferTextView = findViewById(R.id.buffer)
    }


    //UI更新
    private fun setBuffer(buffer: Long) {
        mBufferTextView.text = buffer.toString()
        mBuffer = buffer
        // Thresholds are checked from high to low, so 130 is high, 100 to 119 is middle and 99 is
        // low.
        val colorId = when {
            buffer >= 120L -> R.color.buffer_delay_high
            buffer >= 100L -> R.color.buffer_delay_middle
            else -> R.color.buffer_delay_low
        }
        mBufferTextView.setTextColor(FigLifecycleManager.mContext.resources.getColor(colorId))
    }

    public fun onAnchorSizeChanged() {
        //主播画面大小变更会影响布局，刷新
        adapterNotch()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Visibility is read from config again on each attach, which replaces any earlier toggle.
        visibility = if (FigGamingRoomConfig.isOpenBuffer()) View.VISIBLE else View.GONE
        FigConfigTransfer.registerFigBufferPanelTransfer(this)
        FigGamingRoomComponent.getGamingRoomModule()
            ?.bindSigHeartbeat(this, object : ViewBinder<FigGameBufferView, Long>() {
                override fun bindView(view: FigGameBufferView?, value: Long): Boolean {
                    // For example, 900 becomes 460, 75 stays 75, and 0 or -3 shows the last
                    // positive value, or 50 if none has been shown.
                    val buffer: Long = if (value > MAX_BUFFER) {
                        MAX_BUFFER
                    } else if (value <= 0L) {
                        if (mBuffer > 0L) {
                            mBuffer
                        } else {
                            DEFAULT_BUFFER
                        }
                    } else {
                        value
                    }

                    setBuffer(buffer)
                    return true
                }

            })
        adapterNotch()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Registers null instead of this view, so the transfer is not left pointing at a detached
        // view.
        FigConfigTransfer.registerFigBufferPanelTransfer(null)

        FigGamingRoomComponent.getGamingRoomModule()?.unbindSigHeartbeat(this)
    }

    fun toggleBuffer() {
        // Any state other than GONE, including INVISIBLE, counts as shown and becomes GONE.
        visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
    }

    override fun toggleVisible(isShow: Boolean) {
        visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
