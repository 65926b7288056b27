package com.facebook.react.uimanager;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Stand-in for React Native's PixelUtil, which no registry here serves: only the members this project
 * calls. Converts layout units to pixels.
 */
public class PixelUtil {
    public static float toPixelFromDIP(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
