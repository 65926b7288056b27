/*
 * Resolves a color resource id through the application context's resources.
 */
package com.duowan.biz.util;

import com.duowan.ark.app.BaseApp;

public class ColorUtils {
    public static int getColor2(int resId) {
        return BaseApp.gContext.getResources().getColor(resId);
    }
}
