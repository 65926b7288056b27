package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

import java.util.Collection;

public final class LogHelper {


    /*****************************use to log format start*****************************/

    public static String format(Collection<HYRNAppBundleConfig> configs) {
        // A null collection yields the literal text "null", not an exception.
        if (configs == null)
            return "null";
        return configs.toString();
    }

    /*****************************use to log format end*****************************/


}
