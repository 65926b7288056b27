/*
 * Holds the display settings of a web page container: whether the action bar, share button and
 * refresh button show, and the page title. loadConfig fills them from a launch Bundle and a URL
 * query, and a Bundle key wins over a URL parameter. applyJsonConfig can later override the three
 * flags from a JSON string. Each reader passes the field's current value as its fallback, so a
 * value found in no source keeps what it had, starting from the field defaults.
 */
package com.dallevex.fig.web.utils;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.mtp.utils.FP;

public final class FigUIConfig {

    public boolean showActionbar = true;

    public boolean showShareButton = false;

    public boolean showRefreshButton = true;

    public String title = "";

    public String getTitle() {
        return title;
    }

    public void loadConfig(String url, Bundle arguments) {
        // With neither a URL nor a Bundle, every field keeps its current value.
        if (FP.empty(url) && arguments == null) {
            //nothing to do
            return;
        }
        // Stays null for an empty URL, and the readers then receive a null Uri.
        Uri uri = null;
        if (!FP.empty(url)) {
            uri = Uri.parse(url);
        }
        showShareButton = readShowShareButton(uri, arguments);
        showRefreshButton = readShowRefreshButton(uri, arguments);
        showActionbar = readShowActionbar(uri, arguments);
        // The title is read only from the Bundle, never from the URL.
        title = readTitle(arguments);
    }


    /**
     * 按顺序解析各字段，某一字段解析失败时，前面的字段已被赋值。
     *
     * @param json 配置json
     */
    public void applyJsonConfig(String json) {
        if (FP.empty(json)) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject.containsKey("showShareButton")) {
            // A key counts as true when its value is boolean true or its text is "1"; a key absent
            // from the JSON leaves its field unchanged.
            showShareButton = jsonObject.getBoolean("showShareButton") || "1".equals(jsonObject.get("showShareButton").toString());
        }
        if (jsonObject.containsKey("showRefreshButton")) {
            showRefreshButton = jsonObject.getBoolean("showRefreshButton") || "1".equals(jsonObject.get("showRefreshButton").toString());
        }
        if (jsonObject.containsKey("showActionbar")) {
            showActionbar = jsonObject.getBoolean("showActionbar") || "1".equals(jsonObject.get("showActionbar").toString());
        }
    }

    public final boolean readShowActionbar(Uri uri, Bundle arguments) {
        if (containsKey(arguments, "showActionbar")) {
            return arguments.getBoolean("showActionbar");
        }
        return UrlHelper.readBoolean(uri, "showActionbar", showActionbar);
    }

    public final boolean readShowRefreshButton(Uri uri, Bundle arguments) {
        if (containsKey(arguments, "showRefreshButton")) {
            return arguments.getBoolean("showRefreshButton");
        }
        return UrlHelper.readBoolean(uri, "showRefreshButton", showRefreshButton);
    }

    public final boolean readShowShareButton(Uri uri, Bundle arguments) {
        if (containsKey(arguments, "showShareButton")) {
            return arguments.getBoolean("showShareButton");
        }
        boolean result = UrlHelper.readBoolean(uri, "showShareButton", showShareButton);
        if (result) {
            return result;
        }
        // Reached only when showShareButton resolved to false. hideShareButton is read with a
        // default of true and then negated, so with it absent the result stays false, and with
        // hideShareButton=false in the URL the button is shown.
        result = !UrlHelper.readBoolean(uri, "hideShareButton", !result);
        return result;
    }

    public final String readTitle(Bundle arguments) {
        if (containsKey(arguments, "title")) {
            return arguments.getString("title");
        }
        return title;
    }

    /**
     * A null Bundle yields false, so the readers call arguments.get... only on a non-null Bundle.
     */
    public final boolean containsKey(Bundle args, String key) {
        return args != null && !FP.empty(args.keySet()) && args.keySet().contains(key);
    }

    public boolean isShowActionbar() {
        return showActionbar;
    }

    public boolean isShowRefreshButton() {
        return showRefreshButton;
    }

    public boolean isShowShareButton() {
        return showShareButton;
    }
}
