/*
 * Resolves a business key from a bridge, a URI or a bundle config. Sources are tried in a fixed
 * order, and IllegalStateException is thrown when none yields a name. A bridge in dev mode takes
 * its key only from its debug URI. Other bridges try the busi config, then the base config, then
 * the waiting config, and finally the bridge's own busiKey.
 */
package com.dallevex.hybrid.react.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

public class BusiKeyHelper {
    @NonNull
    public static String getKey(@NonNull HYRNBridge bridge) {
        if (bridge.isDev()) {
            // Dev bridges return here, so none of the config fallbacks below apply to them.
            return getKey(bridge.debugUri);
        } else if (bridge.mBusiConfig != null) {
            // getKey(config) throws rather than returning null, so tryGetKey maps a present config
            // without a name to null and the search goes on.
            String busiName = tryGetKey(bridge.mBusiConfig);
            if (busiName != null) return busiName;
        }
        if (bridge.mBaseConfig != null) {
            String busiName = tryGetKey(bridge.mBaseConfig);
            if (busiName != null) return busiName;
        }
        HYRNAppBundleConfig waitingConfig = bridge.getWaitingConfig();
        if (waitingConfig != null) {
            String busiName = tryGetKey(waitingConfig);
            if (busiName != null) return busiName;
        }
        if (bridge.busiKey != null) {
            return bridge.busiKey;
        }
        throw new IllegalStateException("can not find busiName");
    }
    private static String tryGetKey(@NonNull HYRNAppBundleConfig config) {
        try {
            return getKey(config);
        } catch (IllegalStateException e) {
            return null;
        }
    }
    @NonNull
    public static String getKey(Uri uri) {
        // Without rnbusi, a missing or zero rnext picks the default base module name, and any
        // nonzero value, such as rnext=1, picks the ext base module name.
        String busiName = ReactUriHelper.readString(uri, "rnbusi");
        int extRn = ReactUriHelper.readInt(uri, "rnext", 0);
        if (busiName == null) {
            if (extRn == 0) {
                busiName = HYReact.getDefaultBaseModuleName();
            } else {
                busiName = HYReact.getDefaultExtBaseModuleName();
            }
        }
        return busiName;
    }
    @NonNull
    public static String getKey(@NonNull HYRNAppBundleConfig appBundleConfig) {
        // A base bundle uses its own moduleName, then its linked baseBundle's moduleName. A
        // non-base bundle with a baseBundle gets the base's moduleName before its own busi field.
        if (appBundleConfig.isBaseBundle()) {
            String busiName = appBundleConfig.moduleName;
            if (busiName != null) return busiName;
        }
        if (appBundleConfig.baseBundle != null) {
            String busiName = appBundleConfig.baseBundle.moduleName;
            if (busiName != null) return busiName;
        }
        if (!appBundleConfig.isBaseBundle()) {
            String busiName = appBundleConfig.busi;
            if (busiName != null) return busiName;
        }
        throw new IllegalStateException("can not find busiName");
    }
}
