package com.dallevex.hybrid.react.utils;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;

public class ReactConvertHelper {

    /**
     * The map as a Bundle; null gives null.
     */
    public static Bundle toBundle(ReadableMap map) {
        return map == null ? null : Arguments.toBundle(map);
    }
}
