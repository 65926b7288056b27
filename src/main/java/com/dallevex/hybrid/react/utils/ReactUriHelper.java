/*
 * Reads and edits query parameters of React page URIs. It tells dev URIs (containing ".bundle?")
 * from release URIs (hyaction=newrn) and reads typed values that fall back to defaults instead of
 * throwing. It also appends or rewrites key=value pairs in the raw string and turns the remaining
 * query into a Bundle after dropping the keys matched by isHyReactParams.
 */
package com.dallevex.hybrid.react.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReactUriHelper {
    public static final String SYM_TRUE = "true";
    public static final String SYM_NUM_TRUE = "1";

    /**
     * Parts are concatenated without URL encoding. The separator is '&' once any '?' appears, e.g.
     * append("a?x=1", "y", "2") gives "a?x=1&y=2". If source, key or value is empty, source comes
     * back unchanged.
     */
    public static String append(String source, String key, String value) {
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (source.contains("?"))
                source += "&" + key + "=" + value;
            else source += "?" + key + "=" + value;
        }
        return source;
    }

    /**
     * Four keys (rnuseSandbox, hideBar, barTranslucent, hideShareButton) match ignoring case; the
     * rest must match exactly, so "RNMODULE" is not one of these parameters.
     */
    public static boolean isHyReactParams(String key) {
        return "rnmodule".equals(key)
                || "rnmd5".equals(key)
                || "rnurl".equals(key)
                || "rntitle".equals(key)
                || "rnusebundle".equals(key)
                || "rnuseSandbox".equalsIgnoreCase(key)
                || "rnversion".equals(key)
                || "rnneednet".equals(key)
                || "rnforce".equals(key)
                || "rnentry".equals(key)
                || "rnpreload".equals(key)
                || "rnbasemd5".equals(key)
                || "rnbaseurl".equals(key)
                || "rnbaseassets".equals(key)
                || "hideBar".equalsIgnoreCase(key)
                || "barTranslucent".equalsIgnoreCase(key)
                || "hideShareButton".equalsIgnoreCase(key);
    }

    public static boolean isReactDevUri(Uri uri) {
        if (uri == null) return false;
        // The test is a plain substring check on the whole URI string, so ".bundle?" anywhere in
        // it counts.
        String path = uri.toString();
        return path.contains(".bundle?");
    }

    public static boolean isReactReleaseUri(Uri uri) {
        if (uri == null) return false;
        String hyaction = uri.getQueryParameter("hyaction");
        return "newrn".equals(hyaction);
    }

    public static boolean isReactUri(Uri uri) {
        return isReactDevUri(uri) || isReactReleaseUri(uri);
    }

    public static boolean isWebCompat(Uri uri) {
        // Only hierarchical URIs with a non-empty host pass, e.g. "mailto:x" is opaque and "/path"
        // has no host.
        if (uri == null || uri.isOpaque() || Uri.EMPTY.equals(uri)) {
            return false;
        }
        String host = uri.getHost();
        return host != null && !TextUtils.isEmpty(host);
    }

    public static boolean readBool(Uri uri, @NonNull String key) {
        if (uri == null) return false;
        // Accepts "1" or "true" in any case. Any other value, an absent key or a thrown lookup (an
        // opaque URI makes getQueryParameter throw) gives false.
        try {
            String rst = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(rst)) return false;
            return SYM_NUM_TRUE.equals(rst) || SYM_TRUE.equalsIgnoreCase(rst);
        } catch (Exception ignore) {
        }
        return false;
    }

    public static int readInt(Uri uri, @NonNull String key, int def) {
        if (uri == null) return def;
        try {
            String rst = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(rst)) return def;
            // Non-numeric or out-of-range text throws NumberFormatException and falls to def, e.g.
            // "12a" returns def.
            return Integer.parseInt(rst);
        } catch (Exception ignore) {
            return def;
        }
    }

    public static String readString(Uri uri, @NonNull String key) {
        if (uri == null) return null;
        try {
            return uri.getQueryParameter(key);
        } catch (Exception ignore) {
        }
        return null;
    }

    public static String replace(String source, String key, String value) {
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            // The old value is read through Uri.parse, and only the literal "key=old" text
            // directly after '?' or '&' is swapped. Quoting keeps regex characters in key or value
            // literal, e.g. replace("p?a=1&b=2", "a", "9") gives "p?a=9&b=2".
            String org = Uri.parse(source).getQueryParameter(key);
            source = source.replaceAll("(?<=[?&])" + Pattern.quote(key + "=" + org),
                    Matcher.quoteReplacement(key + "=" + value));
        }
        return source;
    }

    public static boolean safelyParseBoolean(Uri uri, String key, boolean def) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return def;
        }

        String value = uri.getQueryParameter(key);
        if (TextUtils.isEmpty(value)) {
            return def;
        }

        // Unlike readBool, "true" must be lower case, and any other value returns def rather than
        // false.
        if (SYM_NUM_TRUE.equals(value) || SYM_TRUE.equals(value)) {
            return true;
        }
        return def;
    }

    public static String safelyParseString(Uri uri, String key, String def) {
        if (uri == null || TextUtils.isEmpty(key)) {
            return def;
        }

        String value = uri.getQueryParameter(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    /**
     * Returns null for a null or empty URI. Values are stored as strings, and for a repeated name
     * getQueryParameter keeps the first one.
     */
    @Nullable
    public static Bundle uriToBundle(Uri uri) {
        if (uri == null || Uri.EMPTY.equals(uri))
            return null;

        Bundle props = new Bundle();
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            if (isHyReactParams(name)) continue;
            props.putString(name, uri.getQueryParameter(name));
        }

        return props;
    }
}
