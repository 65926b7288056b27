/*
 * Reads the bridge script from the raw jsbridge resource on first request, keeps its bytes in a
 * static cache, and returns a new stream over those bytes on every call.
 */
package com.dallevex.hybrid.webview.jssdk;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * 注入 webview 的 jsbridge 代码读取类
 */
public class JsBridgeCodeHolder {

    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees the fully written
     * array.
     */
    private static volatile byte[] cachedBytes;  // 缓存的 js 文件内容

    public static InputStream getInputStream(@NonNull Context context) {
        if (cachedBytes == null) { // Double Check Lock 单例
            synchronized (JsBridgeCodeHolder.class) {
                if (cachedBytes == null) {
                    // A failed load yields an empty string, which is cached as well, so later
                    // calls return an empty stream without retrying.
                    cachedBytes = loadBridgeCode(context).getBytes();
                }
            }
        }
        // A new stream per call lets each caller read from the start, independently of other
        // callers.
        return new ByteArrayInputStream(cachedBytes);
    }

    /**
     * 加载 jsbridge 代码
     */
    private static String loadBridgeCode(@NonNull Context context) {
        try {
            Resources resources = context.getResources();
            try (InputStream in = resources.openRawResource(R.raw.jsbridge)) {
                int length = in.available();
                byte[] buffer = new byte[length];
                int count = in.read(buffer);
                if (count != length) {
                    WebLog.error("JsCodeHolder", "count != lenght");
                }
                return new String(buffer, "UTF-8");
            }
        } catch (Exception e) {
            WebLog.error("JsCodeHolder", "e: %s", e);
        }
        return "";
    }
}
