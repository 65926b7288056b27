/*
 * Reads and clears the system clipboard through the clipboard service taken from BaseApp.gContext,
 * with SystemInfoUtils doing the actual get and set of the primary clip.
 */
package com.dallevex.fig.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.dallevex.fig.util.SystemInfoUtils;

/**
 * 复制粘贴板的工具类
 */

public class ClipBoardUtils {

    /**
     * Returns the text of the first clip item, or "" when the service or clip is missing, the clip
     * has no items, the item has no text, or any step throws.
     */
    public static String getClipboardText() {
        String result = "";
        try {
            ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = null;
            if (clipboardManager != null) {
                clip = SystemInfoUtils.getPrimaryClip(clipboardManager);
            }
            if (null != clip && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).getText();
                if (text != null) {
                    result = text.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    /**
     * 清空粘贴板
     */
    public static void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboardManager) {
            try {
                // Clearing means replacing the primary clip with an empty plain-text clip that has
                // no label.
                SystemInfoUtils.setPrimaryClip(clipboardManager, ClipData.newPlainText(null, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
