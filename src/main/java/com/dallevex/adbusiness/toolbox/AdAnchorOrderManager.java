/*
 * Sends event reports as HTTP requests built from query parameters. Every report method starts
 * from buildCommonParams, adds its own fields and picks its endpoint from AdStringUtil. It then
 * hands both the base URL and the built URL to AdHttpManager.sendRequest. Every Throwable is
 * caught and printed, so a failed report never reaches the caller. Boolean o fields are sent as
 * "1" for true and "2" for false.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdRequestUtil;
import com.dallevex.adbusiness.util.AdDeviceUtil;
import com.dallevex.adbusiness.util.AdEncryptUtil;
import com.dallevex.adbusiness.util.AdStringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdAnchorOrderManager {
    /**
     * 上报打点报文
     *
     * @param id 路演唯一ID
     * @param cnt 路演内容ID
     * @param uk 商品唯一ID
     * @param pts 系统时间戳，秒值，号角表示当前时间，限定1分钟通过
     * @param videoPts 视频时间戳,号角传入打点时间，单位：s
     * @param line 虎牙线路ID
     * @param addrUrl 对应的主播流信息
     * @param rate 对应的主播码率信息
     */

    public static void reportVideoPoint(String id, int cnt, String uk, String pts, String videoPts, String line, String addrUrl, String rate, String uid) {
        // Sends the same fields as reportLivePoint; only the endpoint differs, here getReportUrl.
        try {
            Map<String, String> params = buildCommonParams();
            params.put("id", id);
            params.put("cnt", cnt + "");
            params.put("uk", uk);
            params.put("pts", pts);
            params.put("videoPts", videoPts);
            params.put("line", line);
            params.put("addrUrl", addrUrl);
            params.put("rate", rate);
            params.put("uid", uid);
            String baseUrl = AdStringUtil.getReportUrl();
            AdHttpManager.sendRequest(baseUrl, AdRequestUtil.buildUrl(baseUrl, params));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 路演预约，上报路演数据
     *
     * @param id 路演ID
     * @param type 路演类型(1.线上,2.线下)
     * @param cnt 日历路演ID
     * @param o 操作(1.新增/更新,2.取消)
     */
    public static void reportOrderStatus(String id, int type, int cnt, boolean o) {
        // reportOrderStatus and reportOrderResult send identical parameters and differ only in
        // endpoint: getClickUrl here, getCloseUrl there.
        try {
            Map<String, String> params = buildCommonParams();
            params.put("id", id);
            params.put("type", type + "");
            params.put("cnt", cnt + "");
            params.put("o", o ? "1" : "2");
            String baseUrl = AdStringUtil.getClickUrl();
            AdHttpManager.sendRequest(baseUrl, AdRequestUtil.buildUrl(baseUrl, params));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 业务结果，上报路演数据
     *
     * @param id 路演ID
     * @param type 路演类型(1.线上,2.线下)
     * @param cnt 日历路演ID
     * @param o 操作(1.新增/更新,2.取消)
     */
    public static void reportOrderResult(String id, int type, int cnt, boolean o) {
        try {
            Map<String, String> params = buildCommonParams();
            params.put("id", id);
            params.put("type", type + "");
            params.put("cnt", cnt + "");
            params.put("o", o ? "1" : "2");
            String baseUrl = AdStringUtil.getCloseUrl();
            AdHttpManager.sendRequest(baseUrl, AdRequestUtil.buildUrl(baseUrl, params));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报转化率数据
     *
     * @param id  路演id
     * @param type 路演类型
     * @param cnt   加载频次，同一路演id累计加载次数
     * @param progress  直播进度，取值25，50，75，100等
     */
    public static void reportProgress(String id, int type, int cnt, int progress) {
        // The expression id + "" turns a null id into the text "null" instead of leaving the value
        // null.
        try {
            Map<String, String> params = buildCommonParams();
            params.put("id", id + "");
            params.put("type", type + "");
            params.put("cnt", cnt + "");
            params.put("progress", progress + "");
            String baseUrl = AdStringUtil.getConversionUrl();
            AdHttpManager.sendRequest(baseUrl, AdRequestUtil.buildUrl(baseUrl, params));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报路演配置信息的激励事件数据
     */
    public static void reportEventParams(int eventType, String mExtraProps) {
        try {
            // optJSONObject returns null when eventParams is missing or is not an object. The
            // following optString then throws NullPointerException, which the catch absorbs, so no
            // request is sent. Invalid JSON in mExtraProps ends the same way.
            JSONObject jsonObject = new JSONObject(mExtraProps).optJSONObject("eventParams");
            Map<String, String> params = buildCommonParams();
            // optString yields an empty string for any missing key, so incomplete eventParams are
            // still sent, with empty values.
            params.put("id", jsonObject.optString("id"));
            params.put("type", jsonObject.optString("type"));
            params.put("cnt", jsonObject.optString("cnt"));
            params.put("event", eventType + "");
            String baseUrl = AdStringUtil.getTransformUrl();
            AdHttpManager.sendRequest(baseUrl, AdRequestUtil.buildUrl(baseUrl, params));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报打点报文
     *
     * @param id 路演唯一ID
     * @param cnt 路演内容ID
     * @param uk 商品唯一ID
     * @param pts 系统时间戳，秒值，号角表示当前时间，限定1分钟通过
     * @param videoPts 视频时间戳,号角传入打点时间，单位：s
     * @param line 虎牙线路ID
     * @param addrUrl 对应的主播流信息
     * @param rate 对应的主播码率信息
     */

    public static void reportLivePoint(String id, int cnt, String uk, String pts, String videoPts, String line, String addrUrl, String rate, String uid) {
        // Identical to reportVideoPoint apart from the endpoint, which here is getStatUrl.
        try {
            Map<String, String> params = buildCommonParams();
            params.put("id", id);
            params.put("cnt", cnt + "");
            params.put("uk", uk);
            params.put("pts", pts);
            params.put("videoPts", videoPts);
            params.put("line", line);
            params.put("addrUrl", addrUrl);
            params.put("rate", rate);
            params.put("uid", uid);
            String baseUrl = AdStringUtil.getStatUrl();
            AdHttpManager.sendRequest(baseUrl, AdRequestUtil.buildUrl(baseUrl, params));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品曝光，上报路演数据
     *
     * @param id 路演ID
     * @param type 路演类型(1.线上,2.线下)
     * @param cnt 日历路演ID
     * @param uk 商品ID
     * @param o 操作(1.新增/更新,2.取消)
     */
    public static void reportUserOrder(String id, int type, int cnt, boolean o, String uk) {
        // Unlike the order reports, this adds the item key uk and targets getShowUrl.
        try {
            Map<String, String> params = buildCommonParams();
            params.put("id", id);
            params.put("type", type + "");
            params.put("cnt", cnt + "");
            params.put("uk", uk);
            params.put("o", o ? "1" : "2");
            String baseUrl = AdStringUtil.getShowUrl();
            AdHttpManager.sendRequest(baseUrl, AdRequestUtil.buildUrl(baseUrl, params));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a new HashMap for the caller to extend. appVersion is present only when a delegate
     * is registered, while appName and the encrypted info string are added every time.
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        IAdDelegate delegate = HyAdManagerInner.getDelegate();
        if (null != delegate) {
            params.put("appVersion", delegate.getAppVersion());
        }
        // ipv is 2 when the device reports IPv6 and 1 otherwise, and it is passed to
        // getAdQueryParams before the result is encrypted.
        int ipv = AdDeviceUtil.isIpv6() ? 2 : 1;
        params.put("appName", HyAdManagerInner.getAppName());
        params.put("info", AdEncryptUtil.encryptString(HyAdManagerInner.getAdQueryParams(ipv)));
        return params;
    }
}
