/*
 * Decides whether this device may use hardware (OMX) video decoding and whether that decoding is
 * switched on, keeping both in static state shared by every caller. A cached support level, 3
 * until computed, comes from an app-version check on API 19 and 20, then from entries in a stored
 * JSON list and a built-in list matched on model and manufacturer, then from a manufacturer allow
 * list, and is persisted under omx_support. initConfig must run first: it loads the stored level,
 * resolves it through isSupported and then sets the switch once. downloadConfig refreshes the
 * stored list and the level. switchOmx changes the switch and, for user actions, persists it a
 * minute later on a background handler thread.
 */
package com.dallevex.fig.gamingroom.impl.player;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.sdk.live.utils.OMXRemoteConfig;
import com.dallevex.sdk.live.video.harddecode.OMXDecoderRank;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FigLiveOMXConfig {

    /**
     * Device entry read from the JSON lists; supported 1 maps to level 1, 0 to level 2 and 2 to
     * level 4, and any other value makes computeSupportLevel skip the entry.
     */
    public static class OMXConfigInfo {
        public String model = "";
        public String manufacturer = "";
        public int supported;

        /**
         * parseConfigList keeps only entries for which this holds, so both model and manufacturer
         * must be non-empty.
         */
        public boolean isValid() {
            return !StringUtils.isNullOrEmpty(model)
                    && !StringUtils.isNullOrEmpty(manufacturer);
        }
    }

    /**
     * Support level: 3 means not yet computed, 0 is the result when nothing matched, 1 allowed, 2
     * blocked, 4 allowed but switched off by default; resolveSupportLevel recomputes only while it
     * is 3.
     */
    public static int supportLevel = 3;
    /**
     * In-memory switch; isSwitchOn reports it only when isSupported also holds.
     */
    public static boolean omxSwitchOn = false;
    /**
     * Guards initSwitchState so the default switch value is set at most once per process.
     */
    public static boolean firstSwitchInit = true;

    /**
     * Created lazily by ensureHandlerThread and then reused for every delayed save in switchOmx.
     */
    public static Handler handler;

    /**
     * Runs synchronously on the calling thread through downloadConfig.
     */
    public static void fetchConfig(final String url) {
        downloadConfig(url);
    }

    /**
     * Returns 2 when the running app version is listed in the remote closeOMXOn4.4ByAppVersion
     * value on API 19 or 20, else 0; on other API levels the remote value is never read.
     */
    public static int checkSupportByAppVersion() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                String ver = OMXRemoteConfig.getInstance(FigLifecycleManager.mContext)
                        .getString("switch/closeOMXOn4.4ByAppVersion", "");
                String localVer = VersionUtil.getLocalName(FigLifecycleManager.mContext);
                if (!StringUtils.isNullOrEmpty(ver)) {
                    // Entries are compared whole, case-insensitively and without trimming; for the
                    // value 1.2.0,1.3.0 a local version 1.3.0 matches and the method returns 2.
                    String[] versions = ver.split(",");
                    for (int i = 0; i < versions.length; ++i) {
                        if (localVer.equalsIgnoreCase(versions[i])) {
                            FigLogManager.INSTANCE.info("LiveOMXConfig", "not support for KITKAT %s", localVer);
                            return 2;
                        }
                    }
                }
                FigLogManager.INSTANCE.info("LiveOMXConfig", "support for KITKAT");
            } catch (Exception e) {
                FigLogManager.INSTANCE.info("LiveOMXConfig", "LiveOMXConfig parse closeOMXByAppVersion error " + e.getMessage());
            }
        }

        FigLogManager.INSTANCE.info("LiveOMXConfig", "support for app version");
        return 0;
    }

    /**
     * Computes only while the level is still 3; afterwards the cached value is returned, since
     * computeSupportLevel never yields 3. The preference is written only when the value changes,
     * e.g. 3 becoming 1 stores 1.
     */
    public static int resolveSupportLevel() {
        if (3 == supportLevel) {
            int supported = computeSupportLevel();
            if (supported != supportLevel) {
                supportLevel = supported;
                Config.getInstance(FigLifecycleManager.mContext).setInt("omx_support", supportLevel);
            }
        }
        return supportLevel;
    }

    /**
     * Decides without changing any state; callers persist the result. Checks run in order: app
     * version, stored list, built-in list, manufacturer allow list, then the default 0.
     */
    public static int computeSupportLevel() {
        int supportByApp = checkSupportByAppVersion();
        if (2 == supportByApp) {
            return supportByApp;
        }

        // Raw JSON saved by onConfigFetched; empty until a download has been stored.
        String blacklistStr = Config.getInstance(FigLifecycleManager.mContext).getString("omx_config", "");

        // The built-in list goes after the stored config, so stored entries match first
        String builtinBlacklistStr = "[\n    {\n        \"model\": \"Lenovo A820t\",\n        \"manufacturer\": \"LENOVO\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Lenovo A656\",\n        \"manufacturer\": \"LENOVO\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"GT-I8552\",\n        \"manufacturer\": \"samsung\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"GT-S7898I\",\n        \"manufacturer\": \"samsung\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"ThL W7\",\n        \"manufacturer\": \"ThL\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"GN705W\",\n        \"manufacturer\": \"GiONEE\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"HUAWEI Y300C\",\n        \"manufacturer\": \"HUAWEI\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"LNV-Lenovo A630e\",\n        \"manufacturer\": \"LENOVO\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Coolpad8295M\",\n        \"manufacturer\": \"YuLong\",\n        \"supported\": 0\n    },\n    {\n        \"_comment\": \"added by crash report\",\n        \"model\": \"MI 1S\",\n        \"manufacturer\": \"Xiaomi\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"SCH-I739\",\n        \"manufacturer\": \"samsung\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"GT-I8262D\",\n        \"manufacturer\": \"samsung\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"SCH-I829\",\n        \"manufacturer\": \"samsung\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Coolpad 5891\",\n        \"manufacturer\": \"YuLong\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Coolpad 5891Q\",\n        \"manufacturer\": \"YuLong\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Coolpad 5951\",\n        \"manufacturer\": \"YuLong\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Coolpad 5950\",\n        \"manufacturer\": \"YuLong\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"A388t\",\n        \"manufacturer\": \"LENOVO\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"A398t+\",\n        \"manufacturer\": \"LENOVO\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"C8815\",\n        \"manufacturer\": \"HUAWEI\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"V972 Core4\",\n        \"manufacturer\": \"unknown\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"S1\",\n        \"manufacturer\": \"unknown\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"7s\",\n        \"manufacturer\": \"IPHONG\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Readboy_G50\",\n        \"manufacturer\": \"unknown\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Coolpad 5879\",\n        \"manufacturer\": \"YuLong\",\n        \"supported\": 0\n    },\n    {\n        \"model\": \"Coolpad 5872\",\n        \"manufacturer\": \"YuLong\",\n        \"supported\": 0,\n        \"_comment\": \"end added by crash report\"\n    },\n    {\n        \"model\": \"SONY\",\n        \"manufacturer\": \"unknown\",\n        \"supported\": 0\n    }\n]";

        // The first entry matching both model and manufacturer case-insensitively with supported
        // 0, 1 or 2 decides; a match with another supported value is passed over and the search
        // continues.
        for (OMXConfigInfo configInfo : FP.concat(parseConfigList(blacklistStr), parseConfigList(builtinBlacklistStr))) {
            if (configInfo.model != null
                    && configInfo.manufacturer != null
                    && configInfo.model.compareToIgnoreCase(SystemInfoUtils.getModel()) == 0
                    && configInfo.manufacturer.compareToIgnoreCase(Build.MANUFACTURER) == 0
            ) {
                if (configInfo.supported == 1) {
                    return 1;
                } else if (configInfo.supported == 0) {
                    return 2;
                } else if (configInfo.supported == 2) {
                    return 4;
                }
            }
        }

        // Reached only when no list entry decided; these manufacturers, compared
        // case-insensitively, get level 1.
        String[] whiteListMf = {"xiaomi", "oppo", "bbk", "meizu"};
        for (String whiteMf : whiteListMf) {
            if (Build.MANUFACTURER.equalsIgnoreCase(whiteMf)) {
                return 1;
            }
        }

        // Level 0 counts as supported in isSupported only if a best decoder is found.
        return 0;
    }

    /**
     * Blocking HTTP GET; the body's lines are joined and handed to onConfigFetched. I/O failures
     * are logged and leave the stored config and level untouched.
     */
    public static void downloadConfig(String urlStr) {
        URL url = null;
        BufferedReader reader = null;
        HttpURLConnection connection = null;

        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            StringBuilder sb = new StringBuilder();
            String result;
            // readLine drops line breaks; whitespace between JSON tokens is not significant, so
            // the joined text still parses as the same list.
            while ((result = reader.readLine()) != null) {
                sb.append(result);
            }

            onConfigFetched(sb.toString());
        } catch (IOException e) {
            FigLogManager.INSTANCE.error("LiveOMXConfig", "fetchConfig error ", e);
        } finally {
            // The reader exists only once the connection has been opened, so checking the
            // connection first still closes it.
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
     * Loads the persisted level, keeping the current value (3 on a fresh process) when none is
     * stored. isSupported must run before initSwitchState so the switch default uses a resolved
     * level rather than 3.
     */
    public static void initConfig() {
        supportLevel = Config.getInstance(FigLifecycleManager.mContext).getInt("omx_support", supportLevel);
        boolean isSupport = isSupported();
        initSwitchState();
        FigLogManager.INSTANCE.info("LiveOMXConfig", "LiveOMXConfig init, isSupport=%b, model=%s, manufacturer=%s", isSupport, SystemInfoUtils.getModel(), Build.MANUFACTURER);
    }

    /**
     * Not synchronized itself; switchOmx, its only caller in this class, holds the class lock, so
     * the thread is started once.
     */
    public static void ensureHandlerThread() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("LiveOMXConfig");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    /**
     * If the user's choice applies (see shouldUseUserChoice), restores the stored omx_switch
     * value, defaulting to on; otherwise the switch is off for levels 2 and 4 and on for every
     * other level.
     */
    public static void initSwitchState() {
        FigLogManager.INSTANCE.info("LiveOMXConfig", "OMX config init switch state");
        if (firstSwitchInit) {
            firstSwitchInit = false;
            boolean shouldUseUserChoice = shouldUseUserChoice();
            if (shouldUseUserChoice) {
                omxSwitchOn = Config.getInstance(FigLifecycleManager.mContext).getBoolean("omx_switch", true);
                FigLogManager.INSTANCE.info("LiveOMXConfig", "use user choice: %b", omxSwitchOn);
            } else {
                if (supportLevel == 2 || supportLevel == 4) {
                    omxSwitchOn = false;
                    FigLogManager.INSTANCE.info("LiveOMXConfig", "default close cause in black or gray list");
                } else {
                    omxSwitchOn = true;
                }
            }
        }
    }

    /**
     * Always false below API 17. Level 2 means unsupported, levels 1 and 4 pass, and level 0
     * passes only when a best decoder exists.
     */
    public static boolean isSupported() {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The local variable shadows the field, so the downgrade to 2 below never alters or
            // persists the cached level.
            int supportLevel = resolveSupportLevel();
            if (supportLevel == 0 && OMXDecoderRank.instance().getBestDecoder() == null) {
                FigLogManager.INSTANCE.info("LiveOMXConfig", "isSupport not valid decoder.");
                supportLevel = 2;
            }
            if (supportLevel != 2) {
                ret = true;
            }
        }
        FigLogManager.INSTANCE.info("LiveOMXConfig", "isSupport=%b", ret);
        return ret;
    }

    /**
     * Synchronized with switchOmx so a switch change is seen here; an unsupported device reports
     * off whatever omxSwitchOn holds.
     */
    public static synchronized boolean isSwitchOn() {
        boolean ret = isSupported() ? omxSwitchOn : false;
        FigLogManager.INSTANCE.info("LiveOMXConfig", "isSwitchOn result=%b", ret);
        return ret;
    }

    /**
     * True when the user's stored choice should drive the switch: always once switchOmx has saved
     * a user choice, otherwise only for the stored cases below.
     */
    public static synchronized boolean shouldUseUserChoice() {

        if (Config.getInstance(FigLifecycleManager.mContext).getBoolean("omx_had_switched_new", false)) {
            return true;
        }

        // Reading omx_switch with both defaults shows whether the key exists: absent gives false
        // and true, stored true gives true twice, stored false gives false twice.
        boolean hadSwitchedOld = Config.getInstance(FigLifecycleManager.mContext).getBoolean("omx_had_switched", false);
        boolean lastStatus = Config.getInstance(FigLifecycleManager.mContext).getBoolean("omx_switch", false);
        boolean lastDefaultStatus = Config.getInstance(FigLifecycleManager.mContext).getBoolean("omx_switch", true);

        // So this branch runs when omx_switch is stored with either value or the omx_had_switched
        // flag is set.
        if (lastStatus || !lastDefaultStatus
                || hadSwitchedOld) {

            // A stored on choice is always kept.
            if (Config.getInstance(FigLifecycleManager.mContext).getBoolean("omx_switch", false)) {
                return true;
            }

            // The default 100 makes the check below fail for every bucket 0 to 99, so a stored off
            // choice is ignored; with rate 30, devices in buckets 30 to 99 keep it. A hash of -7
            // gives -7 % 100 = -7, then 93, so bucket 93.
            int rate = OMXRemoteConfig.getInstance(FigLifecycleManager.mContext).getInt("params/omxIgnoreOldVersionChoiceRate", 100);
            // bucket the device into [0, 100), also for negative hash codes
            int hashCode = (DeviceUtils.getImei(FigLifecycleManager.mContext).hashCode() % 100 + 100) % 100;
            FigLogManager.INSTANCE.info("LiveOMXConfig", "ignore old version choice. hash: %d, rate: %d", hashCode, rate);
            if (hashCode >= rate) {
                return true;
            }
        }

        return false;
    }

    /**
     * The raw string is stored before computeSupportLevel runs because that method reads it back
     * from preferences. Unlike resolveSupportLevel it recomputes whatever the current level is,
     * and it leaves omxSwitchOn unchanged. Null or empty input is ignored.
     */
    public static void onConfigFetched(String config) {
        if (!StringUtils.isNullOrEmpty(config)) {
            FigLogManager.INSTANCE.info("LiveOMXConfig", "fetch remote config success");
            Config.getInstance(FigLifecycleManager.mContext).setString("omx_config", config);
            int supported = computeSupportLevel();
            if (supported != supportLevel) {
                supportLevel = supported;
                Config.getInstance(FigLifecycleManager.mContext).setInt("omx_support", supportLevel);
            }
        }
    }

    /**
     * Returns a fresh list of entries with non-empty model and manufacturer; when parsing yields
     * null the list is empty, so the concatenation in computeSupportLevel still works.
     */
    public static List<OMXConfigInfo> parseConfigList(String config) {
        OMXConfigInfo[] configs = JsonUtils.parseJson(config, OMXConfigInfo[].class);
        if (configs != null) {
            List<OMXConfigInfo> configInfos = FP.toList(configs);
            return FP.filter(new FP.Pred<OMXConfigInfo>() {
                @Override
                public boolean pred(OMXConfigInfo info) {
                    return info.isValid();
                }
            }, configInfos);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Updates the in-memory switch at once; only user actions are saved, after a 60,000 ms delay
     * on the handler thread, together with omx_had_switched_new so later starts follow the user's
     * choice. Each call posts its own task, so quick toggles are all saved in order and the last
     * one wins.
     */
    public synchronized static void switchOmx(final boolean on, final boolean byUser) {
        FigLogManager.INSTANCE.info("LiveOMXConfig", "switchOMX on=%b, byUser=%b", on, byUser);
        omxSwitchOn = on;
        try {
            ensureHandlerThread();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (byUser) {
                        FigLogManager.INSTANCE.info("LiveOMXConfig", "saveConfig: on=%b", on);
                        Config.getInstance(FigLifecycleManager.mContext).setBoolean("omx_switch", on);
                        Config.getInstance(FigLifecycleManager.mContext).setBoolean("omx_had_switched_new", true);
                    }
                }
            }, 1 * 60 * 1000);
        } catch (Exception e) {
            FigLogManager.INSTANCE.error("LiveOMXConfig", "switchOMX error ", e);
        }
    }

    /**
     * Runnable that fetches the config from url; url must be set before run, since fetchConfig
     * passes it straight to new URL.
     */
    public static final class FetchConfigTask
            implements Runnable
    {

        public String url;

        @Override
        public void run()
        {
            FigLiveOMXConfig.fetchConfig(url);
        }
    }
}
