/*
 * Decides whether the live player may use hardware (OMX) video decoding on this device, and
 * whether that decoding is switched on. The support status comes from several sources: a JSON
 * device list fetched remotely and stored in Config under CONFIG_NAME, then the built-in list,
 * then an app-version rule on Android 4.4, then a manufacturer fallback. The result is cached in
 * sSupportStatus and persisted. init restores the cached status and sets the switch from the
 * user's saved choice or from that status. fetchRemoteConfig downloads a new list on a background
 * HandlerThread and recomputes the status, isSwitchOn combines support with the switch, and
 * switchOMX changes the switch at once but writes a user choice only after a one-minute delay on
 * that same thread.
 */
package com.duowan.kiwi.player;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.sdk.live.utils.OMXRemoteConfig;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;
import com.raldavex.collections.ArrayEx;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LiveOMXConfig {

    public static final String TAG = "LiveOMXConfig";

    /**
     * Status codes held in sSupportStatus and persisted under CONFIG_OMX_SUPPORT. DEFAULT means no
     * rule matched, and UNCHECK means the status has not been computed yet.
     */
    public static final int SUPPORT_STATUS_DEFAULT = 0;
    public static final int SUPPORT_STATUS_IN_WHITE_LIST = 1;
    public static final int SUPPORT_STATUS_IN_BLACK_LIST = 2;           // 在omx黑名单内
    public static final int SUPPORT_STATUS_UNCHECK = 3;
    public static final int SUPPORT_STATUS_IN_GRAY_LIST = 4;           // 在omx灰名单内

    /**
     * Config keys. CONFIG_NAME holds the raw body of the last successful fetch.
     * CONFIG_OMX_HAD_SWITCHED is only read here, while CONFIG_OMX_HAD_SWITCHED_NEW is set every
     * time a user choice is saved.
     */
    public static final String CONFIG_NAME = "omx_config";
    public static final String CONFIG_OMX_SUPPORT = "omx_support";
    public static final String CONFIG_OMX_HAD_SWITCHED = "omx_had_switched";
    public static final String CONFIG_OMX_SWITCH = "omx_switch";
    public static final String CONFIG_OMX_HAD_SWITCHED_NEW = "omx_had_switched_new";
    /**
     * Base address of the remote list; fetchRemoteConfig appends "_d" in debug mode.
     */
    public static final String URL = "https://config.example/android/omx_config_v2";

    /**
     * Built-in device list in the same JSON shape as the remote one. Every entry has supported 0,
     * which is SUPPORT_BLACK. It is checked after the remote entries, so a remote entry for the
     * same model and manufacturer decides first.
     */
    public static final String omx_config_str = "[\n" +
            "    {\n" +
            "        \"model\": \"Lenovo A820t\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Lenovo A656\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-I8552\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-S7898I\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"ThL W7\",\n" +
            "        \"manufacturer\": \"ThL\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GN705W\",\n" +
            "        \"manufacturer\": \"GiONEE\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"HUAWEI Y300C\",\n" +
            "        \"manufacturer\": \"HUAWEI\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"LNV-Lenovo A630e\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad8295M\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"_comment\": \"added by crash report\",\n" +
            "        \"model\": \"MI 1S\",\n" +
            "        \"manufacturer\": \"Xiaomi\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SCH-I739\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"GT-I8262D\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SCH-I829\",\n" +
            "        \"manufacturer\": \"samsung\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5891\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5891Q\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5951\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5950\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"A388t\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"A398t+\",\n" +
            "        \"manufacturer\": \"LENOVO\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"C8815\",\n" +
            "        \"manufacturer\": \"HUAWEI\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"V972 Core4\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"S1\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"7s\",\n" +
            "        \"manufacturer\": \"IPHONG\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Readboy_G50\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5879\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"Coolpad 5872\",\n" +
            "        \"manufacturer\": \"YuLong\",\n" +
            "        \"supported\": 0,\n" +
            "        \"_comment\": \"end added by crash report\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"model\": \"SONY\",\n" +
            "        \"manufacturer\": \"unknown\",\n" +
            "        \"supported\": 0\n" +
            "    }\n" +
            "]";

    /**
     * Starts as UNCHECK, so the first getSupportStatusByOMXConfig call computes it, unless init
     * has already loaded a stored value.
     */
    public static int sSupportStatus = SUPPORT_STATUS_UNCHECK;
    /**
     * One-shot guard, so initSwitchState applies its defaults only once per process and later
     * calls do nothing.
     */
    public static boolean sFlagInit = true;
    /**
     * In-memory switch value. switchOMX changes it immediately, while the persisted value lags by
     * CONFIG_SAVE_DELAY.
     */
    public static boolean sSwitchOn;

    /**
     * 60 * 1000 ms, one minute.
     */
    public static final int CONFIG_SAVE_DELAY = 60 * 1000;

    /**
     * Created lazily on a dedicated HandlerThread. Both remote fetches and delayed saves run on
     * this one thread, one at a time, in the order they were posted.
     */
    public static Handler mHandler;


    /**
     * The thread is started before getLooper so that a looper exists. Later calls reuse the
     * existing handler.
     */
    public static void initHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("LiveOMXConfig");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
    }


    /**
     * One list entry, filled by JsonUtils from objects with "model", "manufacturer" and
     * "supported". getSupportStatusByOMXConfigReal maps supported 0, 1 and 2 to statuses 2, 1 and
     * 4. A matching entry with any other value is passed over, and the search continues with the
     * next entry.
     */
    public static class OMXConfigInfo {
        public String model = "";
        public String manufacturer = "";
        public int supported;

        public static final int SUPPORT_BLACK = 0;
        public static final int SUPPORT_WHITE = 1;
        public static final int SUPPORT_GRAY = 2;

        /**
         * parseOMXConfig drops entries that fail this check, so an entry without a model or
         * manufacturer never matches a device.
         */
        public boolean valid() {
            return !StringUtils.isNullOrEmpty(model) && !StringUtils.isNullOrEmpty(manufacturer);
        }
    }

    /**
     * Loads the persisted status before isSupport runs, keeping the current value if none is
     * stored, so a stored status skips list matching. On API 17+, isSupport also resolves an
     * UNCHECK status before initSwitchState reads it. The isSupport result is used only for
     * logging.
     */
    public static void init() {
        sSupportStatus = Config.getInstance(BaseApp.gContext).getInt(CONFIG_OMX_SUPPORT,
                sSupportStatus);
        boolean isSupport = isSupport();
        initSwitchState();

        KLog.info(TAG, "LiveOMXConfig init, isSupport=%b, model=%s, manufacturer=%s",
                isSupport, SystemInfoUtils.getModel(), Build.MANUFACTURER);
    }

    /**
     * Only posts the download to the handler thread and returns at once, so the network call stays
     * off the caller's thread.
     */
    public static void fetchRemoteConfig(final boolean debug) {
        String url = URL;
        if (debug) {
            url += "_d";
        }
        KLog.info(TAG, "OMX config fetch remote url = " + url);
        try {
            initHandler();
            final String requestUrl = url;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    httpGet(requestUrl);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reads the whole body line by line, joining the lines without separators, and hands it to
     * onFetchConfigSuccess. An IOException is logged and leaves the stored list unchanged.
     */
    public static void httpGet(String strUrl) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String data;
            StringBuilder sb = new StringBuilder();
            while ((data = reader.readLine()) != null) {
                sb.append(data);
            }

            onFetchConfigSuccess(sb.toString());
        } catch (IOException e) {
            KLog.error(TAG, "fetchConfig error ", e);
        } finally {
            // Closes the reader before disconnecting the connection it wraps.
            if (connection != null) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                connection.disconnect();
            }
        }
    }


    /**
     * Sets the in-memory switch immediately, so isSwitchOn reflects it, but persists only choices
     * made by the user. Example: a user turns the switch off at t=0, and the value plus the
     * HAD_SWITCHED_NEW flag are written at t=60s; if the process ends first, nothing is stored.
     * Each call schedules its own write, so two quick toggles are written in order and the last
     * one wins.
     */
    public static synchronized void switchOMX(final boolean on, final boolean byUser) {
        KLog.info(TAG, "switchOMX on=%b, byUser=%b", on, byUser);

        sSwitchOn = on;

        try {
            initHandler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 等待1分钟后把配置写入
                    if (byUser) {
                        KLog.info(TAG, "saveConfig: on=%b", on);
                        Config.getInstance(BaseApp.gContext).setBoolean(CONFIG_OMX_SWITCH, on);
                        Config.getInstance(BaseApp.gContext).setBoolean(CONFIG_OMX_HAD_SWITCHED_NEW, true);
                    }
                }
            }, CONFIG_SAVE_DELAY);
        } catch (Exception e) {
            KLog.error(TAG, "switchOMX error ", e);
        }
    }


    /**
     * A saved user choice wins. Otherwise the switch defaults to off for the black or gray list
     * and to on for any other status, including DEFAULT and UNCHECK.
     */
    public static void initSwitchState() {
        KLog.info(TAG, "OMX config init switch state");
        if (sFlagInit) {
            sFlagInit = false;
            // 如果用户选择过
            if (isUserHadChoice()) {
                // 用户选择,默认打开
                sSwitchOn = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, true);
                KLog.info(TAG, "use user choice: %b", sSwitchOn);
            }
            else {
                // 用户没有选择
                // 机型黑名单或灰名单内，默认关闭
                if (sSupportStatus == SUPPORT_STATUS_IN_BLACK_LIST
                        || sSupportStatus == SUPPORT_STATUS_IN_GRAY_LIST) {
                    sSwitchOn = false;
                    KLog.info(TAG, "default close cause in black or gray list");
                }
                else {
                    // 否则默认打开
                    sSwitchOn = true;
                }
            }
        }
    }


    /**
     * Returns false whenever isSupport is false, whatever sSwitchOn holds.
     */
    public static synchronized boolean isSwitchOn() {
        boolean result;
        if (!isSupport()) {
            result = false;
        } else {
            result = sSwitchOn;
        }

        KLog.info(TAG, "isSwitchOn result=%b", result);
        return result;
    }

    /**
     * Support needs API 17 or higher. A DEFAULT status with no decoder from OMXDecoderRank is
     * treated as black-listed; white, gray, and DEFAULT with a decoder all count as supported.
     * That downgrade is local to this call and is never written to sSupportStatus.
     */
    public static boolean isSupport() {
        boolean isSupport = false;
        int supportStatus;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            supportStatus = getSupportStatusByOMXConfig();
            if (supportStatus == SUPPORT_STATUS_DEFAULT && OMXDecoderRank.instance().getBestDecoder() == null) {
                KLog.info(TAG, "isSupport not valid decoder.");
                supportStatus = SUPPORT_STATUS_IN_BLACK_LIST;
            }

            if (supportStatus != SUPPORT_STATUS_IN_BLACK_LIST) {
                isSupport = true;
            }
        }

        KLog.info(TAG, "isSupport=%b", isSupport);
        return isSupport;
    }


    /**
     * Computes the status only while it is UNCHECK, persists it when it changed, and afterwards
     * returns the cached value. getSupportStatusByOMXConfigReal never returns UNCHECK, so after
     * one computation only onFetchConfigSuccess changes the status. Both methods are synchronized
     * on the class.
     */
    public static synchronized int getSupportStatusByOMXConfig() {
        if (SUPPORT_STATUS_UNCHECK == sSupportStatus) {
            int result = getSupportStatusByOMXConfigReal();
            if (result != sSupportStatus) {
                sSupportStatus = result;

                Config.getInstance(BaseApp.gContext).setInt(CONFIG_OMX_SUPPORT, sSupportStatus);

            }

            return sSupportStatus;
        }

        return sSupportStatus;
    }

    /**
     * Returns an empty list when parseJson yields null, for example for an empty string when
     * nothing has been fetched yet. Otherwise it returns only the entries that pass valid().
     */
    public static List<OMXConfigInfo> parseOMXConfig(String content) {
        List<OMXConfigInfo> list = new ArrayList<>();

        OMXConfigInfo[] infos = JsonUtils.parseJson(content, OMXConfigInfo[].class);
        if (infos != null) {
            list = FP.toList(infos);
            list = FP.filter(new FP.Pred<OMXConfigInfo>() {
                @Override
                public boolean pred(OMXConfigInfo omxConfigInfo) {
                    return omxConfigInfo.valid();
                }
            }, list);
        }

        return list;
    }

    /**
     * An empty body is ignored. The body is stored before recomputing, because
     * getSupportStatusByOMXConfigReal reads the list back from Config. It recomputes even when the
     * cached status is no longer UNCHECK, so a new list can move an already-checked device; the
     * status is persisted only if it changed.
     */
    public static synchronized void onFetchConfigSuccess(String content) {
        if (!StringUtils.isNullOrEmpty(content)) {
            KLog.info(TAG, "fetch remote config success");

            //save config
            Config.getInstance(BaseApp.gContext).setString(CONFIG_NAME, content);

            // get omx config
            int result = getSupportStatusByOMXConfigReal();
            if (result != sSupportStatus) {
                sSupportStatus = result;
                Config.getInstance(BaseApp.gContext).setInt(CONFIG_OMX_SUPPORT, sSupportStatus);
            }
        }
    }

    // android 4.4 上，远程配置列出的应用版本不支持
    public static int getSupportStatusByAppVersionForKITKat() {
        // Applies only on API 19 and 20. The remote value is a comma-separated list of app version
        // names. With "5.1.0,5.2.0" and local version "5.2.0", the second item matches
        // (case-insensitive) and the result is black list. Items are not trimmed, so " 5.2.0"
        // would not match. Any exception falls through to DEFAULT.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            //check the remote switch
            try {
                String jsonString = OMXRemoteConfig.getInstance(BaseApp.gContext).getString("switch/closeOMXOn4.4ByAppVersion", "");
                String versionNumber = VersionUtil.getLocalName(BaseApp.gContext);
                if (!StringUtils.isNullOrEmpty(jsonString)) {
                    String[] subStr = jsonString.split(",");
                    for (int i = 0; i < subStr.length; i++) {
                        if (versionNumber.equalsIgnoreCase(ArrayEx.getString(subStr, i, ""))) {
                            KLog.info(TAG, "not support for KITKAT %s", versionNumber);
                            return SUPPORT_STATUS_IN_BLACK_LIST;
                        }
                    }
                }
                KLog.info(TAG, "support for KITKAT");
            } catch (Exception e) {
                KLog.info(TAG, "LiveOMXConfig parse closeOMXByAppVersion error " + e.getMessage());
            }
        }
        KLog.info(TAG, "support for app version");
        return SUPPORT_STATUS_DEFAULT;

    }

    /**
     * Checks in this order: the 4.4 app-version rule, then the first list entry matching both
     * model and manufacturer (ignoring case), then the manufacturer fallback, then DEFAULT. This
     * is the only path that produces white or gray.
     */
    public static int getSupportStatusByOMXConfigReal() {
        int supportStatus = getSupportStatusByAppVersionForKITKat();
        if (SUPPORT_STATUS_IN_BLACK_LIST == supportStatus) {
            return supportStatus;
        }

        List<OMXConfigInfo> remoteOMXConfigInfos = parseOMXConfig(Config.getInstance(BaseApp.gContext).getString(CONFIG_NAME, ""));
        List<OMXConfigInfo> localOMXConfigInfos = parseOMXConfig(omx_config_str);
        // Remote entries go first, so for the same device they win over the built-in ones.
        List<OMXConfigInfo> omxConfigInfos = FP.concat(remoteOMXConfigInfos, localOMXConfigInfos);
        for (OMXConfigInfo info : omxConfigInfos) {
            if (info.model != null && info.manufacturer != null) {
                if (info.model.compareToIgnoreCase(SystemInfoUtils.getModel()) == 0
                        && info.manufacturer.compareToIgnoreCase(Build.MANUFACTURER) == 0) {

                    // 由本地 & 服务器任意一个配置支持
                    if (info.supported == OMXConfigInfo.SUPPORT_WHITE) {
                        return SUPPORT_STATUS_IN_WHITE_LIST;
                    }
                    else if (info.supported == OMXConfigInfo.SUPPORT_BLACK) {
                        return SUPPORT_STATUS_IN_BLACK_LIST;
                    }

                    else if (info.supported == OMXConfigInfo.SUPPORT_GRAY) {
                        return SUPPORT_STATUS_IN_GRAY_LIST;
                    }
                }
            }
        }

        // When no list entry matched, these manufacturers are treated as white-listed.
        final String[] supportedManufacturers = {"xiaomi", "oppo", "bbk", "meizu"};
        for (String supportedManufacturer : supportedManufacturers) {
            if (Build.MANUFACTURER.equalsIgnoreCase(supportedManufacturer)) {
                return SUPPORT_STATUS_IN_WHITE_LIST;
            }
        }
        return SUPPORT_STATUS_DEFAULT;
    }

    /**
     * A choice counts when the new flag is set. For a switch stored under the older scheme, a
     * stored "on" always counts, while a stored "off" counts only on devices whose hash reaches
     * the remote rate.
     */
    public static synchronized boolean isUserHadChoice() {
        boolean hadSwitchedNew = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_HAD_SWITCHED_NEW, false);
        if (hadSwitchedNew) {
            return true;
        }

        boolean hadSwitchOld = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_HAD_SWITCHED, false);
        // Reading the key with defaults false and then true tells whether any value is stored. A
        // missing key gives false || !true = false. A stored true gives true. A stored false gives
        // false || !false = true.
        boolean hadSwitch = Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, false) ||
                !Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, true);   // 曾经保存过开关值

        if (hadSwitch || hadSwitchOld) {
            if (Config.getInstance(BaseApp.gContext).getBoolean(CONFIG_OMX_SWITCH, false)) {  // 做了打开操作的
                return true;
            }

            // 忽略老版本的开关选择，按随机HASH比率决定，默认100%都忽略
            int switchRate = OMXRemoteConfig.getInstance(BaseApp.gContext).getInt("params/omxIgnoreOldVersionChoiceRate", 100);
            // Maps the IMEI hash into 0..99 even when hashCode is negative: -237 % 100 = -37, plus
            // 100 = 63, and 63 % 100 = 63.
            int hash = (DeviceUtils.getImei(BaseApp.gContext).hashCode() % 100 + 100) % 100;
            KLog.info(TAG, "ignore old version choice. hash: %d, rate: %d", hash, switchRate);
            // With the default rate of 100, no hash passes, so every old "off" choice is ignored.
            // A rate of 30 keeps old choices for hashes 30 through 99.
            if (hash >= switchRate) {
                return true;
            }
        }

        return false;
    }
}
