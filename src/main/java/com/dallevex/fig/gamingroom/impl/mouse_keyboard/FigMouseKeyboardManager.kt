/*
 * Holds a single process-wide peripherals-mode flag, which starts false and is set back to false
 * by reset.
 */
package com.dallevex.fig.gamingroom.impl.mouse_keyboard

object FigMouseKeyboardManager {
    private var mIsInPeripheralsMode = false

    var isPeripheralsMode : Boolean
        get() = mIsInPeripheralsMode
        set(value) {
            mIsInPeripheralsMode = value
        }

    fun reset() {
        mIsInPeripheralsMode = false
    }
}
