/*
 * Gives empty bodies for every Animator.AnimatorListener callback, so a subclass overrides only
 * the events it cares about.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.animation.Animator

open class FigAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
