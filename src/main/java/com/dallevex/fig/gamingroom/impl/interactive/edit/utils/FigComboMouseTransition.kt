/*
 * Keeps one pressed flag per mouse type, shared by all macro steps, so steps that overlap can tell
 * whether a button is down.
 */
package com.dallevex.fig.gamingroom.impl.interactive.edit.utils

import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * Description: 为组合键点击事件做状态转换
 */
class FigComboMouseTransition {

    companion object {
        val TAG = FigComboMouseTransition::class.java.simpleName
        /**
         * Companion state shared by every caller; a type never recorded counts as up.
         */
        private var mDownStateMap = HashMap<Int, Boolean>()
        fun isMouseDownState(mouseType: Int): Boolean {
            return mDownStateMap[mouseType] ?: false
        }

        fun mouseDown(mouseType: Int) {
            // A down on a button already down, or an up on one already up, is logged as an error
            // and leaves the flag unchanged.
            if (isMouseDownState(mouseType)) {
                FigLogManager.error(TAG, "mouseDown已经按下了呀$mouseType")
                return
            }
            mDownStateMap[mouseType] = true
        }

        fun mouseUp(mouseType: Int) {
            if (!isMouseDownState(mouseType)) {
                FigLogManager.error(TAG, "mouseDown并没有按下$mouseType")
                return
            }
            mDownStateMap[mouseType] = false
        }
    }
}
