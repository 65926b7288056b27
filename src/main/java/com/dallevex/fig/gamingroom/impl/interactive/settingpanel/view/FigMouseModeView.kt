package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.widget.FigAnimationView

/**
 * One mouse-mode choice of the operation settings: an animation that shows the mode and its
 * title. The selected state is drawn by the background.
 */
class FigMouseModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mAnimationView = FigAnimationView(context)
    private val mTitleView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundResource(R.drawable.gamingui_item_selector)
        mAnimationView.repeatCount = LottieDrawable.INFINITE
        addView(mAnimationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        mTitleView.setTextColor(resources.getColor(R.color.gamingui_panel_text))
        addView(mTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: String) {
        mTitleView.text = title
    }

    /** Plays the Lottie animation stored under this asset path from its start. */
    fun setAnimationRes(assetName: String) {
        mAnimationView.setAnimation(assetName)
        mAnimationView.playAnimation()
    }
}
