/*
 * Full-screen loading screen with a logo, a progress bar and a progress caption, all inflated from
 * one layout. At construction it picks a VIP or standard progress drawable and sets the caption to
 * 0. On attach and on each configuration change, resetOrientation moves the logo and bar and swaps
 * the background for portrait or landscape. Callers push progress through updateProgress.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.vip.FigGamingRoomVipManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigLoadingView : FrameLayout {

    companion object {
        const val TAG = "FigLoadingView"
    }

    /**
     * These fields are filled by init and stay null if the layout lacks the id; the safe calls
     * below then skip them.
     */
    var mLoadingLogo: ImageView? = null
    var mProgressBar: ProgressBar? = null
    var mProgress: TextView? = null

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


    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.fig_gaming_room_loading_view, this)
        mLoadingLogo = findViewById(R.id.loading_logo)
        mProgress = findViewById(R.id.progress)
        mProgressBar = findViewById(R.id.progress_bar)
        mProgress?.text =
            FigLifecycleManager.mContext.resources.getString(R.string.starting_game_loading_progress,0)
        // VIP status is read only once, at construction, so a later change does not swap the
        // drawable.
        if (FigGamingRoomVipManager.isVipUser()) {
            mProgressBar?.progressDrawable = context.getDrawable(R.drawable.fig_gaming_room_vip_loading_progress)
        } else {
            mProgressBar?.progressDrawable = context.getDrawable(R.drawable.fig_gaming_room_loading_progress)
        }
    }


    /**
     * Any orientation other than portrait, including undefined, takes the landscape branch. Both
     * branches cast the children's params to ConstraintLayout.LayoutParams, so the logo and bar
     * must sit directly in a ConstraintLayout. For each view, both branches set the same fields,
     * so switching orientation leaves no value from the previous layout.
     */
    private fun resetOrientation() {
        FigLogManager.info(
            TAG,
            "resetOrientation orientation:${context.resources.configuration.orientation}",
        )
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLoadingLogo?.run {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                // In portrait the logo fills the parent's width, capped at dp212, inset by dp81 on
                // each side, and sits with no bottom margin.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp62)
                layoutParams.matchConstraintMaxWidth =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp212)
                layoutParams.marginStart =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp81)
                layoutParams.marginEnd =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp81)
                layoutParams.matchConstraintPercentWidth = 1f
                layoutParams.bottomMargin = 0
                // Setting the params again makes the view request a new layout with the changed
                // values.
                setLayoutParams(layoutParams)
            }
            mProgressBar?.run {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp243)
                layoutParams.bottomMargin =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp57)
                layoutParams.marginEnd = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp30)
                setLayoutParams(layoutParams)
            }
            setBackgroundResource(R.drawable.fig_loading_vertical_bg)
        } else {
            mLoadingLogo?.run {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                // In landscape the width comes from the constraints and the 0.3128 percent instead
                // of MATCH_PARENT.
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                layoutParams.height =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp74)
                layoutParams.matchConstraintMaxWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                layoutParams.marginStart =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp279)
                layoutParams.marginEnd =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp279)
                layoutParams.matchConstraintPercentWidth = 0.3128f
                layoutParams.bottomMargin =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp60)
                setLayoutParams(layoutParams)
            }
            mProgressBar?.run {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                // The landscape bar width is the sum of the two dimensions, so changing either one
                // widens the bar.
                layoutParams.width =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp300) +
                            FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp90)
                layoutParams.bottomMargin =
                    FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp30)
                layoutParams.marginEnd = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp34)
                setLayoutParams(layoutParams)
            }
            setBackgroundResource(R.drawable.fig_loading_horizontal_bg)
        }
    }

    /**
     * Configuration callbacks only report changes, so the layout is applied here once to match the
     * starting orientation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetOrientation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetOrientation()
    }

    /**
     * The bar and the caption get the same integer. ProgressBar keeps the bar within its own
     * range, but the caption is formatted with the raw value.
     */
    public fun updateProgress(progress: Int) {
        mProgressBar?.progress = progress
        mProgress?.text =
            FigLifecycleManager.mContext.resources.getString(R.string.starting_game_loading_progress, progress)
    }
}
