/*
 * Picks an ImageView scale type for the splash image from the screen shape and the config's size
 * hints. Tall screens use the narrow-screen width/height pair, and other screens use the wide
 * pair. A missing or finishing activity, or a null config, falls back to CENTER_CROP.
 */
package com.duowan.kiwi.adsplash.view;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.system.SystemUI;
import com.duowan.kiwi.adsplash.entity.AdDisplayConfig;
import com.dallevex.mtp.utils.StringUtils;

public class SplashScaleTypeParser {
    @NonNull
    public static ImageView.ScaleType getScaleType(Activity activity, @Nullable AdDisplayConfig adDisplayConfig) {
        if (null == activity || activity.isFinishing() ) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (null == adDisplayConfig) {
            return ImageView.ScaleType.CENTER_CROP;
        } else {
            if (isTallScreen(activity)) {
                return chooseScaleType(adDisplayConfig.getNarrowScreenW(), adDisplayConfig.getNarrowScreenH());
            } else {
                return chooseScaleType(adDisplayConfig.getWideScreenW(), adDisplayConfig.getWideScreenH());
            }
        }

    }

    public static boolean isTallScreen(Activity activity) {
        // A screen counts as tall when real height over real width is above 1.86. For example,
        // 2340x1080 gives about 2.17 (tall), and 1920x1080 gives about 1.78 (wide).
        return (float) SystemUI.getScreenRealHeight(activity) / SystemUI.getScreenRealWidth(activity) > 1.86;
    }

    /**
     * The equal pair "auto"/"auto" gives CENTER_INSIDE, and any other equal pair, such as
     * "100%"/"100%", gives FIT_XY. Differing or null values give CENTER_CROP.
     */
    public static ImageView.ScaleType chooseScaleType(String w, String h) {
        if (w != null && h != null) {
            if (StringUtils.equal(w, h)) {
                if (StringUtils.equal(w, "auto")) {
                    return ImageView.ScaleType.CENTER_INSIDE;
                } else {
                    return ImageView.ScaleType.FIT_XY;
                }
            } else {
                return ImageView.ScaleType.CENTER_CROP;
            }
        } else {
            return ImageView.ScaleType.CENTER_CROP;
        }

    }
}
