/*
 * Copies plain text to the system clipboard through the lifecycle manager's context, under a fixed
 * clip label.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.util.SystemInfoUtils

object FigClipboardUtils {

    const val CLIPBOARD_LABEL = "ClipboardUtils"

    /**
     * 复制文字
     * @param text 文字
     * @return 是否复制成功
     */
    fun clipText(text: String?): Boolean {
        // False comes back only when the clipboard service is missing; past that point the method
        // reports true without reading any result from setting the clip.
        val clipboard =
            FigLifecycleManager.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                ?: return false
        val clip = ClipData.newPlainText(CLIPBOARD_LABEL, text)
        SystemInfoUtils.setPrimaryClip(clipboard, clip)
        return true
    }

}
