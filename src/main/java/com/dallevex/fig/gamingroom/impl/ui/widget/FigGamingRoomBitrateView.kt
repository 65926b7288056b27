/*
 * Shows a full-screen overlay with a vertical list of bitrate choices that pops out beside a menu
 * anchor and fades in and out. switchBitrate builds the item views once from
 * FigGamingRoomAVCodec.getBitRates(), tagging each with its bitrate value; later calls reuse those
 * views and only reposition them beside the anchor. Tapping an item passes its tag to the gaming
 * room module's switchBitrate, refreshes the selection and fades the overlay out. Tapping the
 * overlay outside the items fades it out as well, and both paths then call
 * FigConfigTransfer.onMenuFloatOut(). toggle runs the 150 ms fade and hides the overlay with GONE
 * when a fade-out finishes.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomBitrate
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.utils.NotchAdapter
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class FigGamingRoomBitrateView : FrameLayout, View.OnClickListener {
    private var mCallback: BitrateCallback? = null
    /**
     * Base width of the pop-out panel; switchBitrate adds any notch offset on the anchor's side to
     * it.
     */
    private val mContentViewWidth: Int =
        FigLifecycleManager.mContext.resources.getDimensionPixelOffset(R.dimen.dp182)
    private lateinit var mContentView: FrameLayout
    private lateinit var mBitrateContainerView: LinearLayout

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflates one row for a bitrate, shows its key as the label and marks it selected when its
     * value equals the current bitrate.
     */
    private fun addItem(viewGroup: LinearLayout, bitrate: FigGamingRoomBitrate, current: Int) {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.fig_gaming_room_bitrate_item_view, null)
        // The tag carries the bitrate value that onClick sends to the module and that updateState
        // compares against the current bitrate.
        contentView.tag = bitrate.value
        contentView.setOnClickListener(this)
        val bitrateItem: TextView = contentView.findViewById(R.id.bitrate_item)
        bitrateItem.text = bitrate.key
        bitrateItem.isSelected = current == bitrate.value
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        viewGroup.addView(contentView, layoutParams)
    }

    private fun init() {
        // Starts hidden and fully transparent, so the first toggle(true) fades in from alpha 0.
        visibility = View.GONE
        alpha = 0F
        // Item rows have their own click listener, so this handler only runs for taps on the
        // overlay outside the rows.
        setOnClickListener {
            toggle(false)
            FigConfigTransfer.onMenuFloatOut()
        }
    }

    /**
     * Re-reads the current bitrate and marks only the matching row as selected. A row whose tag is
     * not an Int is deselected.
     */
    private fun updateState() {
        val current = FigGamingRoomAVCodec.getBitrate()
        val childCount = mBitrateContainerView.childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val childAt = mBitrateContainerView.getChildAt(index)
                val bitrate = mBitrateContainerView.getChildAt(index).tag
                childAt.isSelected = bitrate is Int && current == bitrate
            }
        }
    }

    override fun onClick(v: View) {
        // The tag is expected to be the Int that addItem stored.
        val bitrate = v.tag as Int
        // If no module is available, no switch happens, but the list is still refreshed and the
        // overlay still closes.
        FigGamingRoomComponent.getGamingRoomModule()?.switchBitrate(bitrate, false)
        updateState()
        toggle(false)
        FigConfigTransfer.onMenuFloatOut()
    }

    internal fun switchBitrate(anchor: GamingRoomMenuView) {
        var contentLayoutParams: FrameLayout.LayoutParams
        var itemLayoutParams: FrameLayout.LayoutParams
        // When getBitRates() returns null, nothing happens: no callback is stored and the overlay
        // stays as it was.
        FigGamingRoomAVCodec.getBitRates()?.apply {
            mCallback = anchor
            // Items are built only on the first call. Later calls keep the rows created then and
            // do not read the list's contents again.
            if (!::mContentView.isInitialized) {
                contentLayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                mContentView = FrameLayout(context)
                addView(mContentView)
                mBitrateContainerView = LinearLayout(context)
                mBitrateContainerView.orientation = LinearLayout.VERTICAL
                itemLayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                mContentView.addView(mBitrateContainerView, itemLayoutParams)
                val current = FigGamingRoomAVCodec.getBitrate()
                for (bitrate in this) {
                    addItem(mBitrateContainerView, bitrate, current)
                }
            } else {
                // Reuses the existing params objects. They are changed below and assigned back so
                // the new layout takes effect.
                contentLayoutParams = mContentView.layoutParams as FrameLayout.LayoutParams
                itemLayoutParams = mBitrateContainerView.layoutParams as FrameLayout.LayoutParams
            }
            val notchParams = NotchAdapter.getNotchParams(anchor)
            // Anchor on the left side of the screen: pop out to the right of it, past any notch
            if (anchor.x < anchor.width) {
                val offset = if (notchParams != null && notchParams.isLeft) {
                    // A left notch contributes its rect's right edge, which is its whole extent
                    // measured from the left edge of the screen.
                    notchParams.mSizeRect.right
                } else {
                    0
                }
                contentLayoutParams.width = mContentViewWidth + offset
                contentLayoutParams.gravity = Gravity.START
                mContentView.setBackgroundResource(R.drawable.fig_gaming_room_bitrate_left_bg)
                itemLayoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                itemLayoutParams.leftMargin = anchor.width - anchor.paddingLeft + offset + anchor.mobileMenuOffset
                itemLayoutParams.rightMargin = 0
            } else {
                val offset = if (notchParams != null && notchParams.isRight) {
                    // A right notch contributes the width of its rect.
                    notchParams.mSizeRect.right - notchParams.mSizeRect.left
                } else {
                    0
                }
                contentLayoutParams.width = mContentViewWidth + offset
                contentLayoutParams.gravity = Gravity.END
                mContentView.setBackgroundResource(R.drawable.fig_gaming_room_bitrate_pop_bg)
                itemLayoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                itemLayoutParams.leftMargin = 0
                itemLayoutParams.rightMargin = anchor.width - anchor.paddingRight + offset + anchor.mobileMenuOffset
            }
            mContentView.layoutParams = contentLayoutParams
            mBitrateContainerView.layoutParams = itemLayoutParams
            // Refreshes the selection because the bitrate may have changed since the rows were
            // built.
            updateState()
            toggle(true)
        }
    }

    /**
     * Makes the view VISIBLE when the fade starts so a fade-in can be seen. At the end it stays
     * VISIBLE or becomes GONE, so a faded-out overlay stops taking touches.
     */
    internal fun toggle(visible: Boolean) {
        animate()
            .setInterpolator(LinearInterpolator())
            .setDuration(150L)
            .alpha(if (visible) 1f else 0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    this@FigGamingRoomBitrateView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    this@FigGamingRoomBitrateView.visibility =
                        if (visible) View.VISIBLE else View.GONE
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}
            })
            .start()
    }

    /**
     * GamingRoomMenuView implements this interface, since switchBitrate stores the anchor as the
     * callback.
     */
    interface BitrateCallback {
        fun onDismiss()
    }
}
