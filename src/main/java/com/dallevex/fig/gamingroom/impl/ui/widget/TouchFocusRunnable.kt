/*
 * Runnable that gives the wrapped view focus and then requests pointer capture for it.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.view.View

internal class TouchFocusRunnable(private val v: View) : Runnable {
    override fun run() {
        v.requestFocus()
        v.requestPointerCapture()
    }
}
