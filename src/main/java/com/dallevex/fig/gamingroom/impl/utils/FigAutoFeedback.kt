/*
 * Sends an automatic feedback report, tagged with a fixed prefix, through the gaming event
 * callback, but only when a remote int config turns it on and a live FragmentActivity is on top of
 * the activity stack.
 */
package com.dallevex.fig.gamingroom.impl.utils

import androidx.fragment.app.FragmentActivity
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * Fig的自动反馈
 */
object FigAutoFeedback {

    /**
     * 自动反馈
     * @param feedBackType 反馈类型
     * @param reason 原因
     */
    fun autoFeedback(feedBackType: String, reason: String) {
        val content = "[FIG自动反馈] $reason"
        // With no callback the safe call yields null, which never equals 1, so feedback stays off
        // unless the config is exactly 1.
        val needAutoFeedback = FigGamingRoomComponent.mCallback?.getIntConfig("fig_auto_feedback_when_game_exception", 0) == 1
        if (!needAutoFeedback) {
            FigLogManager.info("FigAutoFeedback", "autoFeedback cancel")
            return
        }

        val topActivity = FigLifecycleManager.gStack.topActivity()
        // A top activity that is finishing or not a FragmentActivity drops the report without any
        // log line.
        if (topActivity is FragmentActivity && !topActivity.isFinishing) {
            FigLogManager.info("FigAutoFeedback", "autoFeedback content=$content")
            FigGamingRoomComponent.mGamingEventCallback?.feedback(topActivity, feedBackType, content)
        }
    }

}
