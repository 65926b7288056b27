/*
 * Shows a touch ripple on the phone screen: two circular radial-gradient views stacked in the
 * center of this frame fade and grow together, the second starting 200 ms after the first. Each
 * constructor builds the children and then the animator set through initView, since
 * initStrokeAnimator binds to getChildAt and needs the children to exist first. startAnimation
 * moves the frame so its center sits on the raw touch point, cancels any running pass, resets the
 * child properties and plays the set again.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * 手机端 touch 点击点
 */
class GamingRoomTouchMotionView : FrameLayout {

    /**
     * Gradient stops shared by both circles, filled in initView.
     */
    lateinit var mColors: IntArray
    lateinit var mAnimatorSet: AnimatorSet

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

    private fun initAnimator() {
        mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(initStrokeAnimator(0), initStrokeAnimator(1))
    }

    /**
     * Each circle goes from alpha 0.5 to 1 to 0 and from scale 0.8 to 1 to 2 over 500 ms,
     * linearly; index 1 starts 200 ms later, so one full pass ends at 700 ms.
     */
    private fun initStrokeAnimator(index: Int): ObjectAnimator {
        val alpha: PropertyValuesHolder = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f, 0f)
        val scaleX: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1f, 2f)
        val scaleY: PropertyValuesHolder = PropertyValuesHolder.ofFloat("scaleY", 0.8f, 1f, 2f)
        return ObjectAnimator.ofPropertyValuesHolder(getChildAt(index), alpha, scaleX, scaleY).apply {
            duration = 500
            startDelay = index * 200L
            interpolator = LinearInterpolator()
        }
    }

    private fun initView(){
        try {
            // Clears the children so that getChildAt(0) and getChildAt(1) in initAnimator refer to
            // the two circles added below.
            removeAllViews()
            // 填充颜色
            mColors = intArrayOf(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#80FFFFFF"),
                Color.parseColor("#00FFFFFF")
            )
            // The size comes from the resources of FigLifecycleManager's context, not from this
            // view's own context.
            val value = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp48)
            for (i in 0..1){
                val motionViewSize = LayoutParams(value, value).apply {
                    gravity = Gravity.CENTER
                }
                val motionView = MotionView(context)
                motionView.initBackground(mColors)
                addView(motionView, motionViewSize)
            }
            // Children start invisible at normal scale, so nothing shows until the animation runs.
            resetAnimationProps()
            initAnimator()
        } catch (e : Exception) {
            FigLogManager.error("GamingRoomTouchMotionView", "initView error ", e)
        }
    }

    private fun resetAnimationProps(){
        val count = childCount
        if (count > 0){
            for (i in 0 until count){
                val childAt = getChildAt(i)
                childAt.alpha = 0f
                childAt.scaleX = 1f
                childAt.scaleY = 1f
            }
        }
    }

    fun startAnimation(rawX: Float, rawY: Float) {
        // Subtracts half the current size so the center lands on the touch; for example, a
        // 96-pixel view touched at (300, 500) is placed at (252, 452).
        val left = rawX - width / 2
        val top = rawY - height / 2
        setX(left)
        setY(top)
        // Cancelling and resetting first makes each new touch restart from the beginning; after
        // cancel, isRunning is false, so the check below passes.
        stopAnimation()
        if (!mAnimatorSet.isRunning){
            FigLogManager.info("GamingRoomTouchMotionView", "startAnimation")
            mAnimatorSet.start()
        }
    }

    /**
     * Cancelling leaves the children in the middle of the animation, so their properties are reset
     * to the hidden state.
     */
    fun stopAnimation(){
        FigLogManager.info("GamingRoomTouchMotionView", "sopAnimation")
        mAnimatorSet.cancel()
        resetAnimationProps()
    }


    /**
     * 自定义TouchMotionView
     * */
    class MotionView : View {

        constructor(context: Context) : super(context)

        /**
         * The radius comes from the dp24 dimension, not from the view's size.
         */
        fun initBackground(colors: IntArray) {
            val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            drawable.shape = GradientDrawable.OVAL
            drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
            val radius = FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp24)
            drawable.gradientRadius = radius.toFloat()
            setBackgroundDrawable(drawable)
        }
    }
}
