/*
 * Supplies constants for JavaScript error reporting: a DSN, bundle identity and versions, and app
 * and device details. The app version is worked out once when the class loads. The other values
 * are recomputed each time getConstants runs. Every bundle key starts as an empty string and is
 * overwritten only for a non-dev bridge whose handler or configs provide a non-null value.
 * JavaScript therefore always receives the same set of keys.
 */
package com.dallevex.hybrid.react.modules;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactSentryHandler;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.mtp.api.MTPApi;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class HYRNSentry extends ReactBridgeBaseJavaModule {
    public static final String APP_VERSION;

    static {
        // 去掉版本名中横杠及其后的部分
        String name;
        if (!TextUtils.isEmpty(MTPApi.ENVIRONMENT.getVersionName())) {
            int index = MTPApi.ENVIRONMENT.getVersionName().indexOf('-');
            if (index != -1) {
                name = MTPApi.ENVIRONMENT.getVersionName().substring(0, index);
            } else {
                name = MTPApi.ENVIRONMENT.getVersionName();
            }
        } else {
            name = "0.0.0";
        }
        APP_VERSION = String.format("%s.%s", name, MTPApi.ENVIRONMENT.getHotFixVersionCode());
    }

    public HYRNSentry(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return "HYRNSentry";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> stringMap = new HashMap<>();
        HYRNBridge bridge = getBridge();
        stringMap.put("dsn", "");
        stringMap.put("moduleName", "");
        stringMap.put("entryName", "");
        stringMap.put("baseVersion", "");
        stringMap.put("busiVersion", "");
        stringMap.put("baseDownloadUrl", "");
        stringMap.put("busiDownloadUrl", "");
        // A missing bridge or a dev bridge skips every bundle lookup and keeps the empty defaults.
        if (bridge != null && !bridge.isDev()) {
            // The business name is read from the rnbusi value of the bridge uri and, together with
            // the bridge type, selects the DSN; a null handler or a null DSN leaves dsn empty.
            String busi = ReactUriHelper.readString(bridge.uri, "rnbusi");
            IReactSentryHandler sentryHandler = HYReactIsolation.getImpl(BusiKeyHelper.getKey(bridge)).getSentryHandler();
            if (sentryHandler != null) {
                String dsn = sentryHandler.getDsn(bridge.type, busi);
                if (dsn != null) {
                    stringMap.put("dsn", dsn);
                }
            }

            // A null baseConfig leaves both baseVersion and baseDownloadUrl empty, and each field
            // is also checked for null on its own.
            HYRNAppBundleConfig baseConfig = bridge.mBaseConfig;
            if (baseConfig != null) {
                String baseVersion = baseConfig.version;
                if (baseVersion != null) {
                    stringMap.put("baseVersion", baseVersion);
                }
            }

            if (baseConfig != null) {
                String baseDownloadUrl = baseConfig.downloadUrl;
                if (baseDownloadUrl != null) {
                    stringMap.put("baseDownloadUrl", baseDownloadUrl);
                }
            }

            // The four business fields follow the same pattern: a null busiConfig or a null field
            // keeps the empty default.
            HYRNAppBundleConfig busiConfig = bridge.mBusiConfig;
            if (busiConfig != null) {
                String moduleName = busiConfig.moduleName;
                if (moduleName != null) {
                    stringMap.put("moduleName", moduleName);
                }
            }

            if (busiConfig != null) {
                String entryName = busiConfig.entry;
                if (entryName != null) {
                    stringMap.put("entryName", entryName);
                }
            }

            if (busiConfig != null) {
                String busiVersion = busiConfig.version;
                if (busiVersion != null) {
                    stringMap.put("busiVersion", busiVersion);
                }
            }

            if (busiConfig != null) {
                String busiDownloadUrl = busiConfig.downloadUrl;
                if (busiDownloadUrl != null) {
                    stringMap.put("busiDownloadUrl", busiDownloadUrl);
                }
            }
        }

        // These three keys are set for every bridge, including dev bridges and a missing bridge.
        // osVersion is the SDK level as a string, e.g. 33, and deviceType joins brand and model
        // with an underscore.
        stringMap.put("appVersion", APP_VERSION);
        stringMap.put("osVersion", Integer.toString(Build.VERSION.SDK_INT));
        stringMap.put("deviceType", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        return stringMap;
    }
}
