/*
 * Turns ad JSON strings into the config and result objects used by the toolbox. parseConfig reads
 * a fixed set of keys into an AdConfig, then calls parseClickAndImpressionUris to split the typed
 * clickUri and impressionUri arrays. The parseGdtResult and parseAdResult methods read platform
 * replies, and parseAnchorConfig reads only the anchor id. Invalid JSON is printed and turned into
 * a null return, and missing keys become empty strings, 0 or null lists.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.util.AdStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdJsonUtil {

    /**
     * A null or absent array gives null, and an empty array gives an empty list. Each element is
     * added through optString, so non-string values are stored in their string form.
     */
    public static List<String> toStringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    /**
     * Missing ret gives code 0, and a missing data object gives an AdGdtUrl whose dstlink and
     * clickid are empty strings. Only invalid JSON yields null.
     */
    public static AdGdtResult parseGdtResult(String response) {
        AdGdtResult result = new AdGdtResult();
        try {
            JSONObject json = new JSONObject(response);
            result.code = json.optInt("ret");
            result.msg = json.optString("msg");
            JSONObject optData = json.optJSONObject("data");
            if (optData == null) {
                optData = new JSONObject();
            }

            AdGdtUrl gdtUrl = new AdGdtUrl();
            gdtUrl.dstLink = optData.optString("dstlink");
            gdtUrl.clickId = optData.optString("clickid");
            result.data = gdtUrl;
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For gdt, ret is turned into a string. For example, {"ret":0,"msg":"ok"} gives code "0" and
     * data "ok", and a missing ret also gives "0". Other platforms get an AdResult whose code and
     * data are left unset.
     */
    public static AdResult parseAdResult(String platform, String response) {

        AdResult result = new AdResult();
        try {
            JSONObject json = new JSONObject(response);
            if (TextUtils.equals(platform, "tt")) {
                result.code = json.optString("code");
                result.data = json.optString("data");
            } else if (TextUtils.equals(platform, "gdt")) {
                result.code = "" + json.optInt("ret");
                result.data = json.optString("msg");
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the list parseConfig read from the receiveLink key.
     */
    public static List<String> getTrackUrls(String adConfig) {
        AdConfig config = parseConfig(adConfig);
        if (config == null) {
            return null;
        }
        return config.getGdtTrackUrls();
    }

    /**
     * Parses the string a second time. An element that is not an object is skipped, and a missing
     * type counts as 0. For example, [{"type":0,"url":"a"},{"type":1,"url":"b"}] gives ["a"] and
     * ["b"]. An absent array leaves the matching config fields untouched.
     */
    public static void parseClickAndImpressionUris(@NotNull AdConfig config, String advertisement) throws JSONException {
        JSONObject json = new JSONObject(advertisement);
        JSONArray clickUriJsonArray = json.optJSONArray("clickUri");
        if (clickUriJsonArray != null) {
            //按 type 拆分：type = 0 为一组，其它 type 为另一组
            List<String> rtbClickUrls = new ArrayList<>();
            List<String> mmaTrackUrls = new ArrayList<>();
            for (int i = 0; i < clickUriJsonArray.length(); i++) {
                JSONObject clickObj = clickUriJsonArray.optJSONObject(i);
                if(clickObj == null) {
                    continue;
                }
                int type = clickObj.optInt("type");
                if (type == 0) {
                    rtbClickUrls.add(clickObj.optString("url"));
                } else {
                    mmaTrackUrls.add(clickObj.optString("url"));
                }
            }
            config.setRtbClickUrls(rtbClickUrls);
            config.setMmaTrackUrls(mmaTrackUrls);
        }

        JSONArray impressionJsonArray = json.optJSONArray("impressionUri");
        if (impressionJsonArray != null) {
            //按 type 拆分：type = 0 为一组，其它 type 为另一组
            List<String> dpImpressionUrlList = new ArrayList<>();
            List<String> mmaImpressionUrls = new ArrayList<>();
            for (int i = 0; i < impressionJsonArray.length(); i++) {
                JSONObject clickObj = impressionJsonArray.optJSONObject(i);
                if(clickObj == null) {
                    continue;
                }
                int type = clickObj.optInt("type");
                if (type == 0) {
                    dpImpressionUrlList.add(clickObj.optString("url"));
                } else {
                    mmaImpressionUrls.add(clickObj.optString("url"));
                }
            }
            // The type-0 impression urls are the ones exposeAd requests over HTTP for rtb ads. The
            // other types go to the MMA SDK.
            config.setDeepLinkUrls(dpImpressionUrlList);
            config.setToutiaoUrls(mmaImpressionUrls);
        }
    }

    /**
     * Only anchorId is read, and a missing key gives an empty value rather than null.
     */
    public static AdAnchorConfig parseAnchorConfig(String advertisement) {
        if (TextUtils.isEmpty(advertisement)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(advertisement);
            AdAnchorConfig config = new AdAnchorConfig();
            //anchorId-主播id
            String anchorId = json.optString("anchorId");
            config.setValue(anchorId);
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty input returns null at once. Each key is stored through the setter named on its line,
     * so check this mapping before renaming a JSON key or a setter.
     */
    public static AdConfig parseConfig(String advertisement) {
        if (TextUtils.isEmpty(advertisement)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(advertisement);
            AdConfig config = new AdConfig();
            //id-adid
            String id = json.optString("id");
            config.setAdId(id);
            //uuid-uuid
            String uuid = json.optString("uuid");
            config.setUuid(uuid);
            //adOrigin-平台
            String adOrigin = json.optString("adOrigin");
            config.setPlatform(adOrigin);
            //interactionType-互动类型
            int interactionType = json.optInt("interactionType");
            config.setMediaType(interactionType);
            String destUrl = json.optString("destUrl");
            config.setGdtUrl(destUrl);
            String title = json.optString("title");
            config.setSourceId(title);
            String description = json.optString("description");
            config.setCallbackParam(description);
            String appName = json.optString("appName");
            config.setSlotId(appName);
            //pkgName
            String pkgName = json.optString("pkgName");
            config.setTrackId(pkgName);
            JSONArray gdtClickUrlArray = json.optJSONArray("clickUrl");
            config.setClickUrls(toStringList(gdtClickUrlArray));
            //landingUrl-落地页地址
            String landingUrl = json.optString("landingUrl");
            config.setLandingUrl(landingUrl);
            //downloadUrl-下载地址
            String downloadUrl = json.optString("downloadUrl");
            config.setDownloadUrl(downloadUrl);
            // adType-广告类型
            int adType = json.optInt("adType");
            config.resetMediaType(adType);
            JSONArray impressionJsonArray = json.optJSONArray("impressionUrl");
            config.setImpressionUrls(toStringList(impressionJsonArray));
            //conversionUrl-转化上报
            JSONArray conversionJsonArray = json.optJSONArray("conversionUrl");
            config.setExposureUrls(toStringList(conversionJsonArray));
            JSONArray skipJsonArray = json.optJSONArray("skipLink");
            config.withMediaUrls(toStringList(skipJsonArray));
            JSONArray skipUrlArray = json.optJSONArray("skipUrl");
            config.withTrackUrls(toStringList(skipUrlArray));
            JSONArray limpLinkArray = json.optJSONArray("limpLink");
            config.withPendingUrls(toStringList(limpLinkArray));
            //扩展字段
            String ext = json.optString("ext");
            // The ext value is URL-decoded only when present. Otherwise setAdSource is never
            // called.
            if (!TextUtils.isEmpty(ext)) {
                String extDecode = AdStringUtil.urlDecode(ext);
                config.setAdSource(extDecode);
            }
            JSONArray clickJsonArray = json.optJSONArray("clickLink");
            config.resetClickUrls(toStringList(clickJsonArray));
            JSONArray impressionLinkJsonArray = json.optJSONArray("impressionLink");
            config.resetImpressionUrls(toStringList(impressionLinkJsonArray));
            JSONArray conversionLinkJsonArray = json.optJSONArray("conversionLink");
            config.setViewUrls(toStringList(conversionLinkJsonArray));
            String reportLink = json.optString("reportLink");
            // The reportLink value is stored as the placement id. AdExposureManager later passes
            // it to AdManager.reportError, where an empty value stops the error report.
            config.setAdPlacementId(reportLink);
            //viewId
            String viewId = json.optString("viewid");
            config.setViewId(viewId);
            //playUrl
            JSONArray playUrlArray = json.optJSONArray("playUrl");
            config.setPendingUrls(toStringList(playUrlArray));
            //playLink
            JSONArray playLinkArray = json.optJSONArray("playLink");
            config.setDownloadTrackUrls(toStringList(playLinkArray));
            //voiceLink
            JSONArray voiceLinkArray = json.optJSONArray("voiceLink");
            config.resetUrls(toStringList(voiceLinkArray));
            //receiveLink
            JSONArray receiveLinkArray = json.optJSONArray("receiveLink");
            config.setGdtTrackUrls(toStringList(receiveLinkArray));
            //e
            String e = json.optString("e");
            // Stored as the request id, which is sent as the e field in impression tracking and
            // error logs.
            config.setRequestId(e);

            //解析点击上报、曝光上报
            parseClickAndImpressionUris(config, advertisement);
            return config;
        } catch (JSONException e) {
            // A JSONException from either parsing pass throws away the whole config, so callers
            // see null and drop the event.
            e.printStackTrace();
        }
        return null;
    }

}
