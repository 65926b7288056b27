package com.dallevex.adbusiness.http;

import android.text.TextUtils;

import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.util.AdStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the URLs and query strings of ad requests and reports, and reads their result codes.
 * Placeholders in a tracking URL are query parameters whose value the ad module fills in.
 */
public class AdRequestUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Keeps the http and https entries, trimmed.
     */
    public static List<String> filterValidUrls(List<String> urls) {
        List<String> result = new ArrayList<>();
        if (urls == null) {
            return result;
        }
        for (String url : urls) {
            if (url != null && url.trim().startsWith("http")) {
                result.add(url.trim());
            }
        }
        return result;
    }

    public static List<String> filterBsUrls(List<String> urls) {
        return filterValidUrls(urls);
    }

    public static List<String> filterInMobiUrls(List<String> urls) {
        return filterValidUrls(urls);
    }

    public static List<String> formatRtbUrls(List<String> urls) {
        return filterValidUrls(urls);
    }

    public static List<String> formatDfUrls(List<String> urls) {
        return filterValidUrls(urls);
    }

    public static List<String> formatInMobiUrls(List<String> urls) {
        return filterValidUrls(urls);
    }

    /**
     * tt and gdt answer code "0" on success; other platforms carry no code.
     */
    public static boolean isSuccessCode(String platform, String code) {
        if (TextUtils.equals(platform, "tt") || TextUtils.equals(platform, "gdt")) {
            return TextUtils.equals(code, "0");
        }
        return true;
    }

    /**
     * Fills the user id into the DF click URL; an empty URL gives "".
     */
    public static String buildDfClickUrl(String dfUrl, String userId) {
        if (TextUtils.isEmpty(dfUrl)) {
            return "";
        }
        return AdStringUtil.replaceQueryParam(dfUrl, "uid", userId);
    }

    /**
     * Fills the click geometry, as JSON in parameter "s", into the GDT click URL.
     */
    public static String buildGdtClickUrl(String gdtUrl, int downX, int downY, int upX, int upY, int width, int height) {
        JSONObject s = new JSONObject();
        try {
            s.put("down_x", downX).put("down_y", downY).put("up_x", upX).put("up_y", upY)
                    .put("width", width).put("height", height);
        } catch (JSONException e) {
            return gdtUrl;
        }
        return AdStringUtil.replaceQueryParam(gdtUrl, "s", AdStringUtil.urlEncode(s.toString()));
    }

    /**
     * Fills the played position (ms) into parameter "d" of a video tracking URL.
     */
    public static String fillVideoParams(String url, HyAdVideoParam param) {
        if (param == null) {
            return url;
        }
        return AdStringUtil.replaceQueryParam(url, "d", String.valueOf(param.getCurPosition()));
    }

    /**
     * Fills the download action id and the download tracking link into a tracking URL.
     */
    public static String fillTrackUrl(String url, int actionId, String downloadTrackUrl) {
        String filled = AdStringUtil.replaceQueryParam(url, "actionid", String.valueOf(actionId));
        return AdStringUtil.replaceQueryParam(filled, "link", AdStringUtil.urlEncode(downloadTrackUrl));
    }

    public static String buildUrl(String url, Map<String, String> params) {
        String query = params == null ? "" : AdStringUtil.buildQuery(params);
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * The form body of a signed request: the parameters sorted by name, then "sign", the MD5 of
     * that query.
     */
    public static String buildSignedParams(String url, Map<String, String> params) {
        String query = AdStringUtil.buildQuery(new TreeMap<>(params));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(query.getBytes("UTF-8"));
            String sign = String.format("%032x", new BigInteger(1, digest));
            return TextUtils.isEmpty(query) ? "sign=" + sign : query + "&sign=" + sign;
        } catch (Exception e) {
            return query;
        }
    }
}
