/*
 * Pair of light-mode and dark-mode colours, resolved to one colour for a context through
 * ColorHelper.getDayNightColor.
 */
package com.dallevex.hybrid.framework.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.framework.ui.utils.ColorHelper;

public class DayNightColor {
    private int lightColor;
    private int darkColor;

    public DayNightColor(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }

    public static int parseColor(@NonNull Context context, @NonNull DayNightColor color) {
        return ColorHelper.getDayNightColor(context, color.lightColor, color.darkColor);
    }
}
