/*
 * Shows and hides board views by switching visibility, either at once or with a 100 ms linear
 * animation. The animation fades alpha and, for the single-argument pair, also slides the view
 * along Y by its own height. Animated hiding sets GONE only in onAnimationEnd, so the view stays
 * laid out and drawn while it fades. Animated showing sets alpha to 0 and VISIBLE in
 * onAnimationStart, before the first frame runs.
 */
package com.dallevex.fig.gamingroom.impl.interactive.board

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import com.dallevex.fig.gamingroom.impl.utils.FigAnimatorListener

object FigGameBoard {

    internal const val LEFT_TO_RIGHT = 1 //从左向右 或者 从左到右
    internal const val RIGHT_TO_LEFT = 2 //从右向左 或者 从右到左
    internal const val TOP_TO_BOTTOM = 3 //从上到下
    internal const val BOTTOM_TO_TOP = 4 //从下到上

    /**
     * Fades alpha from 1 to 0 in the same animator as the property the caller supplies. It makes
     * no visibility check, so it also runs on a view that is already GONE.
     */
    private fun hide(view: View, propertyValuesHolder: PropertyValuesHolder) {
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            propertyValuesHolder
        )
        anim.duration = 100
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : FigAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                view.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        anim.start()
    }

    /**
     * Returns early when the view is already VISIBLE, so repeated calls start no second animation.
     * Alpha is forced to 0 as the animation starts, so the view does not flash at its old opacity
     * before fading in.
     */
    private fun show(view: View, propertyValuesHolder: PropertyValuesHolder) {
        if (view.visibility == View.VISIBLE) {
            return
        }
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            propertyValuesHolder
        )
        anim.duration = 100
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : FigAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
            }
        })
        anim.start()
    }

    /**
     * Returns early when the view is already GONE; otherwise it sets the view to GONE without
     * animating.
     */
    internal fun hide(view: View, action: Int, needAnim: Boolean = false) {
        if (view.visibility == View.GONE) {
            return
        }
        if (!needAnim) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.GONE
    }

    /**
     * Returns early when the view is already VISIBLE; otherwise it sets the view to VISIBLE
     * without animating.
     */
    internal fun show(view: View, action: Int, needAnim: Boolean = false) {
        if (view.visibility == View.VISIBLE) {
            return
        }
        if (!needAnim) {
            view.visibility = View.VISIBLE
            return
        }
        view.visibility = View.VISIBLE
    }

    /**
     * Slides the view down by its current height while fading it out. For example, a height of 240
     * moves translationY from 0 to 240. Height is read at call time, so a view not yet laid out,
     * with height 0, only fades. TranslationY stays at that height afterwards, which is where
     * show(view) starts from.
     */
    internal fun hide(view: View) {
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, view.height.toFloat())
        )
        anim.duration = 100
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : FigAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                view.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        anim.start()
    }


    /**
     * Reverses hide(view): translationY goes from the current height back to 0 while alpha goes
     * from 0 to 1, so a hidden view returns to its laid-out position. It does nothing when the
     * view is already VISIBLE.
     */
    internal fun show(view: View) {
        if (view.visibility == View.VISIBLE) {
            return
        }
        val anim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.height.toFloat(), 0f)
        )
        anim.duration = 100
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : FigAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
            }
        })
        anim.start()
    }
}
