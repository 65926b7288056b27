/*
 * Turns color strings into Android int colors, returning transparent or a caller-given default on
 * bad input, and scales a color's alpha to a float.
 */
package com.dallevex.hybrid.react.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

public final class ReactColorHelper {

    public static int parseColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr))
            return Color.TRANSPARENT;
        if (colorStr.charAt(0) == '#') {
            try {
                if (colorStr.length() == 7) {
                    return Color.parseColor(colorStr);
                }
                // Nine-character input is read as #RRGGBBAA: the trailing alpha pair moves to the
                // front, so #11223344 becomes #44112233, the #AARRGGBB form that Color.parseColor
                // expects.
                if (colorStr.length() == 9)
                    return Color.parseColor("#" + colorStr.substring(7) + colorStr.substring(1, 7));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for any other length, a missing leading '#', or a parse failure.
        return Color.TRANSPARENT;
    }


    public static int safelyParseColor(String colorStr, int defColor) {
        if (colorStr == null)
            return defColor;
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            Log.e("ReactColorHelper", "error when parse " + colorStr);
            return defColor;
        }

    }

    /**
     * 透明度格式转换
     * @param argb argb格式的数字，例如 #FFFFFFFF
     * @return it's alpha value in [0,1]
     */
    public static float alpha(int argb) {
        // For example, an alpha of 0x80 (128) gives about 0.502.
        return Color.alpha(argb) / 255.0f;
    }

}
