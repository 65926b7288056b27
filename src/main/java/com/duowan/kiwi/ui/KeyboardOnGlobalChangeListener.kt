/*
 * Detects the soft keyboard showing or hiding on each global layout pass of a decor view. It
 * compares the bottom of the visible window frame with the screen height and reports only changes
 * of state to the optional listener.
 */
package com.duowan.kiwi.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

class KeyboardOnGlobalChangeListener(private val mDecorView: View,
                                     private val listener: ((Boolean) -> Unit)?) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Holds the last reported state, so the listener fires once per change rather than on every
     * layout pass.
     */
    private var mCurrentIsShowing = false

    override fun onGlobalLayout() {
        val r = Rect()
        mDecorView.getWindowVisibleDisplayFrame(r)
        // 获取屏幕的高度
        val screenHeight = ArkValue.gScreenHeight

        // 可见区域底部与屏幕底部的差值，超过屏幕高度的1/5视为键盘弹出
        val suoJinheight = screenHeight - r.bottom
        KLog.debug(TAG, "KeyboardOnGlobalChangeListener,onGlobalLayout current is showing?$mCurrentIsShowing")
        // For example, with a 2000 px screen the threshold is 400, so a visible bottom of 1200
        // (gap 800) counts as shown.
        if (Math.abs(suoJinheight) > screenHeight / 5) {
            if (!mCurrentIsShowing) {
                KLog.debug(TAG, "KeyboardOnGlobalChangeListener,keyboard shown")
                listener?.invoke(true)
            }
            mCurrentIsShowing = true
        } else {
            if (mCurrentIsShowing) {
                KLog.debug(TAG, "KeyboardOnGlobalChangeListener,keyboard hide")
                listener?.invoke(false)
            }
            mCurrentIsShowing = false
        }
    }

    companion object {
        private const val TAG = "KeyboardStateWatcher"
    }
}
