/*
 * Asks a logging backend over HTTP, through a Volley queue, where the remote log server is, and
 * hands the answer to DroidDebug. requestServerInfo builds a GET query from the Wi-Fi IP, the
 * device string, and the app label and version, then queues a JsonObjectRequest. The response and
 * error callbacks reset the static requesting flag, so only one query is outstanding at a time.
 * The static initialized flag makes applyServerInfo take effect once. RequestTask lets a
 * java.util.Timer run the query, and requestQueue must be assigned before any request is made.
 */
package com.dallevex.mtp.logger.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.logger.DroidDebug;
import com.dallevex.mtp.utils.HandlerExecutor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 向后台请求远程日志服务信息, 设置到DroidDebug
 */
public class DiscoveryService {

    /**
     * Set after the first applied server info. Nothing shown clears it, so later answers are
     * ignored.
     */
    public static boolean initialized;
    /**
     * Static, so the single-query guard is shared by every instance and every RequestTask.
     */
    public static boolean requesting;
    /**
     * Must be assigned before requestServerInfo runs, since each built request is added to it.
     */
    public RequestQueue requestQueue;

    static {
        // Runs once per class load, so only one executor with this name is built, however many
        // instances exist.
        new HandlerExecutor("HttpDispatcherThread");
    }

    public static void doRequest(DiscoveryService service, Context context) {
        service.requestServerInfo(context);
    }

    /**
     * 向日志后台查询日志服务的地址信息
     */
    public final void requestServerInfo(Context context) {
        // Returns without queuing while a query is pending; the flag stays set until a callback
        // resets it.
        if (requesting) {
            return;
        }
        requesting = true;
        // Null when the device is not on Wi-Fi, and string concatenation then puts the text "null"
        // into the URL.
        String deviceIp = getWifiIpAddress(context);
        String deviceName = getDeviceInfo();
        String appName = getAppName(context);
        String appVersion = getAppVersion(context);

        try {
            // Encoding turns the slashes of the device string into %2F, e.g. "Acme/X1/dev" becomes
            // "Acme%2FX1%2Fdev", and spaces into '+'.
            deviceName = URLEncoder.encode(getDeviceInfo(), "UTF-8");
            appName = URLEncoder.encode(getAppName(context), "UTF-8");
            if (appVersion != null) {
                appVersion = URLEncoder.encode(appVersion, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://10.255.73.231:8818/logger_client/queryInfo?device_ip="
                + deviceIp + "&device_name="
                + deviceName + "&app_name="
                + appName + "&app_version=" + appVersion;
        new StringBuilder().append("Request URL: ").append(url);
        Message.obtain();

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String result = response.toString();
                        new StringBuilder().append("onResponse: ").append(result);
                        // The result is re-parsed with fastjson, whose getIntValue gives 0 for a
                        // missing "code", sending such replies to the else branch.
                        com.alibaba.fastjson.JSONObject responseObj = JSON.parseObject(result);
                        int code = responseObj.getIntValue("code");
                        com.alibaba.fastjson.JSONObject dataObj;
                        com.alibaba.fastjson.JSONObject serverInfo;
                        String serverIp = null;
                        String serverPort = null;
                        if (200 == code) {
                            dataObj = responseObj.getJSONObject("data");
                            // The keys are spelled "sever_..." and must match the backend's JSON
                            // exactly.
                            serverInfo = dataObj.getJSONObject("sever_info");
                            if (serverInfo != null) {
                                serverIp = serverInfo.getString("sever_ip");
                                serverPort = serverInfo.getString("sever_port");
                                ServerInfoEntity serverInfoEntity = new ServerInfoEntity();
                                serverInfoEntity.setIp(serverIp);
                                // The port arrives as a string and is parsed to an int here.
                                serverInfoEntity.setPort(Integer.parseInt(serverPort));
                                new StringBuilder().append("server_ip: ").append(serverIp).append(" server_port: ").append(serverPort);
                                applyServerInfo(context, serverInfoEntity);
                            }
                            // Reset even when sever_info is absent, so the next timer run can
                            // query again.
                            setRequesting(false);
                        } else {
                            setRequesting(false);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorData = error.toString();
                new StringBuilder().append("onErrorResponse: ").append(errorData);
                // Failures also reset the flag, so a later call can retry.
                setRequesting(false);
            }
        });

        requestQueue.add(req);

    }

    /**
     * Initializes DroidDebug and points it at the discovered server only on the first call; later
     * calls return at once.
     */
    public static void applyServerInfo(Context context, ServerInfoEntity serverInfoEntity) {
        // if server info applied, just return
        if (initialized) {
            return;
        }

        // DroidDebug.instance is used on the next lines, so init has to run first.
        DroidDebug.init(context, true);
        int port = serverInfoEntity.getPort();
        DroidDebug.instance.updateConfigServer(serverInfoEntity.getIp(), port, false);
        initialized = true;
    }

    /**
     * Joins brand, model and Build.DEVICE with '/', e.g. "Acme/X1/dev".
     */
    public static String getDeviceInfo() {
        return SystemInfoUtils.getBrand() + "/" +
                SystemInfoUtils.getModel() + "/" +
                Build.DEVICE;
    }

    /**
     * Returns null for a null context, or when reading the label throws; the error is only
     * printed.
     */
    public synchronized static String getAppName(Context context) {
        if (context == null)
            return null;
        String result = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = context.getApplicationInfo();

            result = String.valueOf(pm.getApplicationLabel(appInfo));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gives the versionName, or null when the package lookup throws.
     */
    public synchronized static String getAppVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null without an active connection or when that connection is not Wi-Fi.
     */
    public static String getWifiIpAddress(Context context) {
        String ipString = null;
        ConnectivityManager conMann = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = conMann.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                ipString = intToIp(ipAddress);
            }
        }
        return ipString;
    }

    // 低字节在前的整型IP转为点分十进制
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setRequesting(boolean requesting) {
        DiscoveryService.requesting = requesting;
        return DiscoveryService.requesting;
    }

    /**
     * context and service must be set before the task is scheduled, because run only passes them
     * on to doRequest.
     */
    public static class RequestTask extends TimerTask {
        public Context context;
        public DiscoveryService service;

        @Override
        public void run() {
            DiscoveryService.doRequest(this.service, this.context);
        }
    }
}
