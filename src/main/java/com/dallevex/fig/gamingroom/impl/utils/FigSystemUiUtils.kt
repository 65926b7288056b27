/*
 * Reports the real screen size in portrait terms and the status bar height. The size is read once
 * from the default display and cached; the larger side comes back as height and the smaller as
 * width, so results do not follow rotation.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

object FigSystemUiUtils {
    private var sDisplayWidth: Int = 0
    private var sDisplayHeight: Int = 0

    private fun getDisplay() {
        // Queried again only while a cached side is still zero; with no display both stay zero.
        if (sDisplayHeight <= 0 || sDisplayWidth <= 0) {
            val wm =
                FigLifecycleManager.mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            wm?.defaultDisplay ?: return
            val size = Point()
            wm.defaultDisplay?.getRealSize(size)
            sDisplayWidth = size.x
            sDisplayHeight = size.y
        }
    }

    /**
     * 真实屏幕高度
     */
    fun getDisplayHeight(): Int {
        getDisplay()

        // Example: a landscape read of 2400 by 1080 still gives height 2400 and width 1080.
        return if (sDisplayWidth < sDisplayHeight) {
            sDisplayHeight
        } else {
            sDisplayWidth
        }
    }

    /**
     * 真实屏幕宽度
     */
    fun getDisplayWidth(): Int {
        getDisplay()
        return if (sDisplayWidth >= sDisplayHeight) {
            sDisplayHeight
        } else {
            sDisplayWidth
        }
    }

    /**
     * 获取系统状态栏高度
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        // Stays -1 when the platform status bar dimen cannot be found.
        var result = -1
        val resources = FigLifecycleManager.mContext.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
