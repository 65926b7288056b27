/*
 * Action that runs the teenager interception for the stored start arguments on the top activity,
 * and does nothing when the arguments are null.
 */
package com.dallevex.fig.gamingroom.impl.queue

import android.app.Activity
import android.content.Context

import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.startup.FigStartGamePreprocessor
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

internal class OfferFailTeenagerAction(private val startUpArgs: GameStartArgs?) : () -> Unit {
    override fun invoke() {
        val args = startUpArgs
        if (args != null) {
            val currentActivity: Context? = FigLifecycleManager.gStack.topActivity()
            // The interception is skipped when the top of the stack is a non-Activity Context or
            // an Activity that is already finishing.
            if (currentActivity is Activity && !currentActivity.isFinishing) {
                FigStartGamePreprocessor.teenagerIntercept(currentActivity, args)
            }
        }
    }
}
