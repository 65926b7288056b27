/*
 * Builds tracking endpoint URLs, builds form-style query strings and edits existing query
 * parameters. Each endpoint getter appends a fixed path to getBaseUrl, which picks its host by app
 * name and by the progress-log flag. Both query builders skip empty values and URL-encode keys and
 * values; they differ in how the charset is chosen and in what they return.
 */
package com.dallevex.adbusiness.util;

import android.text.TextUtils;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdStringUtil {

    public static String urlDecode(String url) {
        // If decoding fails with an encoding error, the input is returned unchanged.
        String decodeUrl = url;
        try {
            decodeUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodeUrl;
    }

    public static String urlEncode(String url) {
        String encodeUrl = url;
        try {
            encodeUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeUrl;
    }

    public static String buildQuery(Map<String, String> parameters) {
        StringBuilder data = new StringBuilder();
        boolean first = true;
        // Pairs follow the map's own iteration order. The first flag puts "&" only between pairs
        // actually written, so {a="1", b="", c="x y"} gives "a=1&c=x+y".
        for (String key : parameters.keySet()) {
            String value = parameters.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                data.append("&");
            }
            try {
                data.append(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return data.toString();
    }

    public static String getClickUrl() {
        return getBaseUrl() + "/presenter/tracking/click";
    }

    public static String getCloseUrl() {
        return getBaseUrl() + "/presenter/tracking/close";
    }

    public static String getConversionUrl() {
        return getBaseUrl() + "/presenter/tracking/conversion";
    }

    public static String getTransformUrl() {
        return getBaseUrl() + "/presenter/tracking/transform";
    }

    public static String getStatUrl() {
        return getBaseUrl() + "/w/s";
    }

    public static String getShowUrl() {
        return getBaseUrl() + "/presenter/tracking/show";
    }

    public static String getReportUrl() {
        return getBaseUrl() + "/w/r";
    }

    public static String getLogRcvUrl() {
        return getBaseUrl() + "/api/log/rcv";
    }

    public static String getBaseUrl() {
        // Only an exact, case-sensitive match on this app name selects the first pair of hosts.
        // Progress logging then selects the test host within whichever pair applies.
        if (HyAdManagerInner.getAppName().equals("MaiMai")) {
            return HyAdManagerInner.isProgressLogEnabled() ? "https://test.adv-stat.example" : "https://adv-stat.example";
        }
        return HyAdManagerInner.isProgressLogEnabled() ? "http://test.e-stat.example" : "https://e-stat.example";
    }

    public static StringBuilder buildEncodedQuery(Map<String, String> params, String charset) {
        StringBuilder data = new StringBuilder();
        try {
            for (Map.Entry<String, String> pair : params.entrySet()) {
                if (TextUtils.isEmpty(pair.getValue())) {
                    continue;
                }
                data.append(URLEncoder.encode(pair.getKey(), charset));
                data.append("=");
                data.append(URLEncoder.encode(pair.getValue(), charset));
                data.append("&");
            }

            // This removes the trailing "&" left by the loop: {a="1", b="2"} builds "a=1&b=2&" and
            // then becomes "a=1&b=2". If every value is empty, the builder is empty,
            // deleteCharAt(-1) throws, and the catch returns the empty builder.
            data.deleteCharAt(data.length() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return data;
    }


    /**
     * 返回字符串是否为空
     *
     * @param str 原始字串
     * @return boolean
     */
    public static boolean isBlank(String str) {
        return ((str == null) || (str.trim().length() == 0));
    }

    public static String replaceQueryParam(String url, String keyName, String keyValue) {
        if (!TextUtils.isEmpty(keyValue)) {
            // The lookbehind lets a match start only at the beginning of the string or right after
            // "?" or "&". So setting key to 9 in "p?key=1&xkey=2" gives "p?key=9&xkey=2", and a
            // key that is absent is never added.
            String pattern = "(?<![^?&])(" + Pattern.quote(keyName) + "=[^&]*)";
            // quote and quoteReplacement keep characters such as "." or "$" in the name and value
            // literal.
            String replacement = Matcher.quoteReplacement(keyName + "=" + keyValue);
            url = url.replaceAll(pattern, replacement);
        }
        return url;
    }

}
