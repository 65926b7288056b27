/*
 * Turns color strings and color resource ids into packed ARGB ints. It also chooses between a day
 * and a night color by reading the night bits of the current configuration's uiMode. Any parse
 * failure is logged and turned into a fallback value instead of an exception.
 */
package com.dallevex.hybrid.framework.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public final class ColorHelper {

    private static final String TAG = "ColorHelper";

    /**
     * Scales the alpha byte into the range 0 to 1, so alpha 0x80 gives 128 / 255, about 0.502.
     */
    public static float alpha(int color) {
        return Color.alpha(color) / 255.0f;
    }

    /**
     * Only '#' strings of length 7 or 9 are accepted; 9 characters are read as #RRGGBBAA, so
     * "#11223344" becomes "#44112233" before parsing. Empty input, any other form, or a parse
     * error returns 0, which is fully transparent black.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        if (color.charAt(0) == '#') {
            try {
                if (color.length() == 7) {
                    return Color.parseColor(color);
                } else if (color.length() == 9) {
                    // #RRGGBBAA -> #AARRGGBB
                    return Color.parseColor("#" + color.substring(7) + color.substring(1,7));
                }
            } catch (Exception e) {
                Log.e(TAG, "parseColor failed");
            }
        }
        return 0;
    }

    /**
     * Any format Color.parseColor accepts is passed straight through, with no RGBA reordering;
     * empty or unparseable input returns defColor.
     */
    public static int safelyParseColor(String color, int defColor) {
        if (TextUtils.isEmpty(color)) {
            return defColor;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            Log.e(TAG, "safelyParseColor failed");
        }
        return defColor;
    }

    public static int getColor(@NonNull Context context, @ColorRes int id) {
        // Resolves through the application context's resources rather than those of the context
        // passed in.
        return context.getApplicationContext().getResources().getColor(id);
    }

    public static int getDayNightIdColor(@NonNull Context context, @ColorRes int resIdDayColor, @ColorRes int resIdNightColor){
        int colorDay = context.getApplicationContext().getResources().getColor(resIdDayColor);
        int colorNight = context.getApplicationContext().getResources().getColor(resIdNightColor);
        return getDayNightColor(context, colorDay, colorNight);
    }

    public static int getDayNightColor(@NonNull Context context, int colorDay, int colorNight) {
        // Masks uiMode with the night-mode mask 0x30; only UI_MODE_NIGHT_NO (0x10) picks the day
        // color, so both "yes" (0x20) and "undefined" (0x00) pick the night color.
        return (0x30 & context.getResources().getConfiguration().uiMode) == 0x10 ? colorDay : colorNight;
    }
}
