/*
 * Static facade over two analytics paths: a LiveStatsCompat instance looked up by the name
 * "HuyaAnalyticsAPI", and the SensorsDataAPI singleton. initStatistics sets up the named
 * statistics instance, and initSensorsData configures and starts the Sensors SDK. Most other
 * methods forward login, profile, super-property and page-view calls to Sensors.
 * setTrackEventCallBack2 joins the two: each Sensors event goes to the caller's callback, its
 * names are rewritten by HuyaEventInterceptor, and the result is sent through the named statistics
 * instance.
 */
package com.dallevex.mtp.analytics;

import android.content.Context;

import com.dallevex.statistics.LiveStatsCompat;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;
import com.dallevex.statistics.log.IL;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策SDK封装
 */
public class HuyaAnalyticsAPI {

    /**
     * 初始化统计SDK
     */
    public static void initStatistics(Context context, StatisticsOption statisticsOption, StatisticsUidProvider statisticsUidProvider) {
        // Init comes first, then the session starts; after that, debug mode is forced off and the
        // endpoint is set to a fixed name.
        LiveStatsCompat.getInstance("HuyaAnalyticsAPI").init(context, statisticsOption, statisticsUidProvider);

        LiveStatsCompat.getInstance("HuyaAnalyticsAPI").startSession();

        LiveStatsCompat.getInstance("HuyaAnalyticsAPI").setDebugMode(false);

        LiveStatsCompat.getInstance("HuyaAnalyticsAPI").setEndpoint("ods_action_log_sdknew");
    }

    /**
     * 统计开关
     */
    public static void setStatisticsEnabled(boolean disable) {
        // The flag is passed straight to setEnabled, so true turns statistics on.
        LiveStatsCompat.getInstance("HuyaAnalyticsAPI").setEnabled(disable);

    }

    /**
     * 统计日志打印控制器
     *
     * @param il
     */
    public static void setLogger(IL il) {
        LiveStatsCompat.getInstance("HuyaAnalyticsAPI").setLogger(il);
    }

    /**
     * 设置统计的加密key
     */
    public static void setStatisticsKey(String key) {
        // The key is stored as the named statistics instance's device id.
        LiveStatsCompat.getInstance("HuyaAnalyticsAPI").setDeviceId(key);
    }

    /**
     * 用户登录
     *
     * @param loginId 登录ID
     */
    public static void login2(String loginId) {
        SensorsDataAPI.sharedInstance().login(loginId);
    }

    /**
     * 用户退出登录
     */
    public static void logout2() {
        SensorsDataAPI.sharedInstance().logout();
    }


    /**
     * 记录App安装来源
     *
     * @param properties 属性
     */
    public static void trackAppInstall2(JSONObject properties) {
        SensorsDataAPI.sharedInstance().trackAppInstall(properties);
    }

    /**
     * 统计Fragment页面浏览
     */
    public static void trackFragmentAppViewScreen2() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    /**
     * 扩展页面维度属性的统计
     *
     * @param fragments 所有的fragment
     */
    @SuppressWarnings("unused")
    public static void enableFragmentTrack(List<Class<?>> fragments) {
        SensorsDataAPI.sharedInstance().enableAutoTrackFragments(fragments);
    }

    /**
     * 初始化神策SDK
     *
     * @param applicationContext Application Context
     * @param config             配置
     */
    @SuppressWarnings("unused")
    public static void initSensorsData(Context applicationContext, HuyaConfigOptions config) {

        // Stored Sensors data is cleared before the SDK is started with the new options.
        SensorsDataAPI.sharedInstance().deleteAll();

        // The server URL is fixed here and not taken from config.
        SAConfigOptions sensorsDataConfigOptions = new SAConfigOptions("https://127.0.0.1");

        // Each option below is copied from the matching config field, so config must not be null
        // or this line throws.
        sensorsDataConfigOptions.setAutoTrackEventType(config.autoTrackEventType);
        //打开自动追踪的WebView
        sensorsDataConfigOptions.enableJavaScriptBridge(config.enableJavascriptBridge);
        //打开Touch事件中采集横竖屏状态
        sensorsDataConfigOptions.enableTrackScreenOrientation(config.enableTrackScreenOrientation);
        //打开全埋点的点击图开关
        sensorsDataConfigOptions.enableHeatMap(config.enableHeatMap);
        //打开SDK自动追踪DeepLink拉起及渠道追踪事件采集
        sensorsDataConfigOptions.enableAutoAddChannelCallbackEvent(config.enableAutoAddChannelCallbackEvent);
        // 打开可视化自动全埋点
        sensorsDataConfigOptions.enableVisualizedAutoTrack(config.enableVisualizedAutoTrack);
        //可视化全埋点scan界面是否获得管理员权限弹框
        // The served SDK (6.0.0) has no switch for it: its scan always asks first
        // (SensorsDataDialogUtils.showOpenVisualizedAutoTrackDialog), so config.enableVisualizedAutoTrackConfirmDialog
        // has nothing to set.

        sensorsDataConfigOptions.enableLog(config.enableLog);

        SensorsDataAPI.startWithConfigOptions(applicationContext, sensorsDataConfigOptions);

    }

    /**
     * 用户属性设置
     */
    @SuppressWarnings("unused")
    public static void profileSet2(JSONObject properties) {
        SensorsDataAPI.sharedInstance().profileSet(properties);
    }


    /**
     * 注册静态的公共属性(静态)
     */
    @SuppressWarnings("unused")
    public static void registerSuperProperties2(JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    /**
     * DataTrack监听
     */
    @SuppressWarnings("unused")
    public static void setTrackEventCallBack2(final HuyaDataTrackEventCallBack callBack) {
        // Every Sensors event passes through this callback. Returning false tells the Sensors SDK
        // not to record the event itself, so it reaches only the statistics instance.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                // The caller sees the original name and properties before any renaming; a null
                // callBack is allowed.
                if (callBack != null) {
                    callBack.onTrackEvent(eventName, eventProperties);
                }
                StatisticsContent content = new StatisticsContent();
                // Each value is stored as a string under its renamed key, for example "$title"
                // becomes "page_title" and "$os" becomes "os". A key that throws JSONException is
                // skipped. Two keys that map to one name, such as "title" and "$title", leave only
                // the later value.
                Iterator<String> keys = eventProperties.keys();
                while (keys.hasNext()) {
                    try {
                        String key = keys.next();
                        String value = eventProperties.get(key).toString();
                        String newKey = HuyaEventInterceptor.getInstance().getPropertyName(key);
                        content.put(newKey, value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String eventNameNew = HuyaEventInterceptor.getInstance().getEventName(eventName, eventProperties);
                // The renamed event name is used, for example "$AppClick" becomes "app_click".
                LiveStatsCompat.getInstance("HuyaAnalyticsAPI").trackLongEvent(eventNameNew, "", 0L, content);
                return false;
            }
        });
    }
}
