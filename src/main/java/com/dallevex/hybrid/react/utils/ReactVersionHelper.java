/*
 * Treats a version as engine-compatible when its first dot-separated number equals
 * ReactConstants.ENGINE_SDK_VERSION[0].
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.ReactConstants;

public final class ReactVersionHelper {
    public synchronized static boolean isEngineCompat(String version) {
        int[] split = VersionUtils.split(version);
        if (split.length > 0) {
            return split[0] == ReactConstants.ENGINE_SDK_VERSION[0];
        }
        return false;
    }
}
