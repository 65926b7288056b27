/*
 * Reads the clipboard text, pulls the first http or https URL out of it, and caches the text and
 * URL in this singleton for the two getters. Text the app puts on the clipboard itself is recorded
 * in Config under SELF_CONTENT_TEXT, and analyticsClipboardText skips clipboard text equal to that
 * record. clearClipboardText resets the cache, the record and the system clipboard.
 */
package com.dallevex.fig.home.noisbn

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.impl.utils.FigClipboardUtils
import com.dallevex.fig.utils.ClipBoardUtils
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP
import java.util.regex.Pattern

object NoISBNClipboardManager {

    /** 剪切板中含有Url的Text */
    @JvmField
    var mContentText = ""

    /** 剪切板filter之后得到的Url */
    @JvmField
    var mContentUrl = ""

    /** 自己设置的剪切板数据key */
    @JvmField
    val SELF_CONTENT_TEXT = "selfContentTextKey"

    fun filterISBNUrl(str: String): String {
        val patternUrl = Pattern.compile("https{0,1}://[^\\x{4e00}-\\x{9fa5}\\n\\r\\s\\]]{3,}")
        val matcherUrl = patternUrl.matcher(str)
        return if (matcherUrl.find()) {
            val findUrl = matcherUrl.group(0)
            if (FP.empty(findUrl)) {
                ""
            } else findUrl

        } else ""
    }

    /**
     * @return 拷贝文字后，文字过滤完成后返回true
     */
    fun analyticsClipboardText(): Boolean {
        val contentText = ClipBoardUtils.getClipboardText()

        if (FP.empty(contentText)) {
            return false
        }

        //和自己设置的相同，忽略
        if (contentText == Config.getInstance(BaseApp.gContext).getString(SELF_CONTENT_TEXT, "")) {
            return false
        }

        //解析出有Url的文本
        val contentUrl = filterISBNUrl(contentText)
        if (FP.empty(contentUrl)) {
            return false
        }

        mContentText = contentText
        mContentUrl = contentUrl
        // Recording the parsed text makes the next call return false until the clipboard content
        // changes.
        Config.getInstance(BaseApp.gContext).setString(SELF_CONTENT_TEXT, contentText)
        return true
    }

    /**
     * 清理剪切板上所有文本
     */
    fun clearClipboardText() {
        mContentText = ""
        mContentUrl = ""
        Config.getInstance(BaseApp.gContext).setString(SELF_CONTENT_TEXT, "")
        ClipBoardUtils.clearClipboard()
    }

    /**
     * 获取剪切板Text
     */
    val clipboardContentText: String
        get() = mContentText

    /**
     * 获取剪切板Url
     */
    val clipboardContentUrl: String
        get() = mContentUrl

    /**
     * 设置自己的剪切板打标
     *
     * @param contentText 打标内容
     */
    fun setSelfClipboardText(contentText: String?) {
        // The record is written before copying, so the app's own text is later ignored.
        Config.getInstance(BaseApp.gContext).setString(SELF_CONTENT_TEXT, contentText)
        FigClipboardUtils.clipText(contentText)
    }
}
