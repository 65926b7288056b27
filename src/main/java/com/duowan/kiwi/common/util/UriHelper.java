/*
 * Static string helpers: read a Uri query value with a fallback, and turn "&amp;" into "&" with a
 * plain substring replace.
 */
package com.duowan.kiwi.common.util;

import android.net.Uri;
import android.text.TextUtils;

public class UriHelper {
    public static String decodeAmpersand(String str) {
        // Returns null for null, empty or whitespace-only input. A single pass means "&amp;amp;"
        // becomes "&amp;".
        if (isBlank(str)) {
            return null;
        }
        return replaceAll(new String(str), "&amp;", "&");
    }

    public static String getQueryParameterOrDefault(Uri uri, String key, String defaultValue){
        // Opaque URIs such as "mailto:x" have no query, and getQueryParameter would throw on them.
        if (uri == null || uri.isOpaque()) {
            return defaultValue;
        }
        String value = uri.getQueryParameter(key);
        // The literal text "null" counts as missing, just like an empty value.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            value = defaultValue;
        }
        return value;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        String newS = str.trim();
        return isEmpty(newS);
    }

    public static String replaceAll(String string, String before, String after) {
        // An empty pattern returns the input unchanged; indexOf("") is always 0, so the loop would
        // otherwise never end.
        if (before == null || before.equals("")) {
            return string;
        }
        int length = before.length();
        String ans = "";
        while (true) {
            // Matches are replaced left to right without overlapping, and replaced text is never
            // scanned again.
            int index = string.indexOf(before);
            if (index == -1) {
                break;
            }
            ans += string.substring(0, index);
            ans += after;
            string = string.substring(index + length);
        }
        ans += string;
        return ans;
    }
}
