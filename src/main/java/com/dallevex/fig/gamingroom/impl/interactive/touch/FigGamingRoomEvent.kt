/*
 * Holds one input sample: current position, movement since the previous sample, an action code and
 * a time. The codes fall into -1 for unknown, 0 to 7 for short, long and reverse presses, and 100
 * to 103 for assigned left and right button presses.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch

class FigGamingRoomEvent {
    var currentX = 0f
    var currentY = 0f
    var deltaX = 0f
    var deltaY = 0f
    /**
     * Stays ACTION_NONE (-1) until a caller sets a code.
     */
    var action = ACTION_NONE
    var time : Long = 0

    override fun toString(): String {
        return "FigGamingRoomEvent(currentX=$currentX, currentY=$currentY, deltaX=$deltaX, deltaY=$deltaY, action=$action, time=$time)"
    }


    companion object {
        // 未知
        const val ACTION_NONE = -1
        // 短按
        const val ACTION_SHORT_DOWN = 0
        const val ACTION_SHORT_UP = 1
        const val ACTION_SHORT_MOVE = 2
        // 长按
        const val ACTION_LONG_MOVE = 3
        const val ACTION_LONG_DOWN = 4
        const val ACTION_LONG_UP = 5
        // 反向按键
        const val ACTION_SHORT_REVERSE_DOWN = 6
        const val ACTION_SHORT_REVERSE_UP = 7
        // 特殊按键
        const val ASSIGN_LEFT_BUTTON_DOWN = 100
        const val ASSIGN_LEFT_BUTTON_UP = 101
        const val ASSIGN_RIGHT_BUTTON_DOWN = 102
        const val ASSIGN_RIGHT_BUTTON_UP = 103
    }
}
