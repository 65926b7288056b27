/*
 * Sets up the React SDK and fetches bundles ahead of use. init must run once and wires the logger,
 * core paths, bundle manager and bridge manager. setup then registers a business config and
 * preloads its bridge. preDownloadBundles scans "rn." entries and hands each query string to
 * doRealDownload. That method parses the query into a bundle config, skips engine-incompatible
 * versions, and starts a download only when local files are missing.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactVersionHelper;

import java.util.Map;
import java.util.Set;

public final class OAKReactSDK {

    /**
     * Set by init and checked by init and setup to enforce one init before any setup.
     */
    public static boolean sInitialized = false;

    public static synchronized void doRealDownload(String query) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // A leading "?" lets Uri.parse treat the raw query as a URI query, so createWithUri can
        // read its parameters.
        String uriString = "?" + query;
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(Uri.parse(uriString));
        // A base module is checked against its own version; a business config is checked against
        // its base bundle's version only when that base is the default base module.
        if (config.isBaseModule()) {
            if (!ReactVersionHelper.isEngineCompat(config.version)) {
                ReactLog.debug("OAKReactSDK", "NotCompat base config %s", config);
                return;
            }
        } else if (config.baseBundle != null && config.baseBundle.isBaseModule() && !ReactVersionHelper.isEngineCompat(config.baseBundle.version)) {
            ReactLog.debug("OAKReactSDK", "NotCompat busi config %s", config);
            return;
        }
        HYRNAppBundleConfig localConfig = HYRNBundleManager.getInstance().findLocalConfigWith(config);
        // isAllJsBundleExists also requires a base bundle, so a config without one is always
        // downloaded again.
        if (localConfig == null || !localConfig.isAllJsBundleExists()) {
            ReactLog.debug("OAKReactSDK", "start download %s", uriString);
            HYRNBundleManager.getInstance().downloadBundleWithConfig(config);
            return;
        }
        ReactLog.debug("OAKReactSDK", "dont need download %s", uriString);
    }

    public static void init(@NonNull Application application, @NonNull OAKReactGlobalConfig config) {
        if (sInitialized) {
            // A second call throws before any state changes.
            throw new IllegalArgumentException("can not init twice!!!!");
        }
        sInitialized = true;
        if (config.logger != null) {
            ReactLog.setLogger(config.logger);
        }
        HYReact.initialize(application, config.configPath, config.bundlePath, config.defaultBaseModuleName, config.defaultExtBaseModuleName, config.disablePreload);
        HYRNBundleManager.getInstance().init();
        HYRNBridgeManager.getInstance().init();

    }

    /**
     * @param list entries whose keys start with "rn." carry a bundle query string, e.g.
     *             rnmodule=...&rnmd5=...&rnversion=...&rnurl=...&rnpreload=1&rnentry=index.android&rnbasemd5=...&rnbaseurl=...
     */
    @WorkerThread
    public static synchronized void preDownloadBundles(@Nullable Map<String, String> list) {
        if (list == null) {
            return;
        }
        Set<Map.Entry<String, String>> entryList = list.entrySet();
        if (entryList.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : entryList) {
            if (entry == null) {
                continue;
            }
            final String msg = entry.getKey();
            if (TextUtils.isEmpty(msg)) {
                continue;
            }
            // Only keys starting with "rn." trigger a download; their value is the query string
            // and other keys are ignored.
            if (msg.startsWith("rn.")) {
                doRealDownload(entry.getValue());
            }
        }
    }

    @SuppressWarnings("ExtractMethodRecommender")
    public static void setup(@NonNull OAKReactConfig config) {
        // setup throws unless init has already run.
        if (!sInitialized)
            throw new IllegalStateException("OAKReactSDK.init must call after OAKReactSDK.setup");
        // The config is registered before preload so that preloading can find the business by
        // busiName.
        HYReactIsolation.register(config);
        HYRNBridgeManager.getInstance().preload(config.busiName);
    }

}
