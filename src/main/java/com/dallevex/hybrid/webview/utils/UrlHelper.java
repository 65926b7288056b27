package com.dallevex.hybrid.webview.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.constant.HYWebConstant;

/**
 * Reads the web SDK's parameters from page urls.
 */
public class UrlHelper {

    /**
     * The business type named by the url's __module_busi__ parameter, or null.
     */
    public static String getBusi(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(HYWebConstant.KEY_BUSI_TYPE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "1" or "true" reads true, "0" or "false" reads false; an absent or other value gives
     * fallback.
     */
    public static boolean readBoolean(Uri uri, String key, boolean fallback) {
        if (uri == null || uri.isOpaque()) {
            return fallback;
        }
        String value = uri.getQueryParameter(key);
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) {
            return false;
        }
        return fallback;
    }

    /**
     * The url without its query and fragment, so one page keeps one key across its parameters.
     */
    public static String normalize(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }
}
