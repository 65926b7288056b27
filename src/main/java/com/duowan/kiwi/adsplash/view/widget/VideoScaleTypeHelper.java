/*
 * Maps an ImageView scale type to the integer screen style the video player takes, so a video can
 * follow the same scale setting as an image. Seven types are listed, and several share a value.
 */
package com.duowan.kiwi.adsplash.view.widget;

import android.widget.ImageView;

import com.duowan.kiwi.videoplayer.kiwiplayer.ScreenStyleType;
import com.raldavex.collections.MapEx;

import java.util.HashMap;

public class VideoScaleTypeHelper {
    public static final HashMap<ImageView.ScaleType, Integer> scaleTypeToScreenStyle = new HashMap<>();

    static {
        scaleTypeToScreenStyle.put(ImageView.ScaleType.FIT_XY, 2);
        scaleTypeToScreenStyle.put(ImageView.ScaleType.FIT_START, 2);
        scaleTypeToScreenStyle.put(ImageView.ScaleType.FIT_CENTER, 1);
        scaleTypeToScreenStyle.put(ImageView.ScaleType.FIT_END, 2);
        scaleTypeToScreenStyle.put(ImageView.ScaleType.CENTER, 0);
        scaleTypeToScreenStyle.put(ImageView.ScaleType.CENTER_CROP, 3);
        scaleTypeToScreenStyle.put(ImageView.ScaleType.CENTER_INSIDE, 0);
    }

    @ScreenStyleType
    public static int toScreenStyle(ImageView.ScaleType scaleType) {
        // Types the lookup does not find, such as MATRIX, return 0, the same value that CENTER and
        // CENTER_INSIDE map to.
        if (!MapEx.containsKey(scaleTypeToScreenStyle, scaleType, false)) {
            return 0;
        }
        return scaleTypeToScreenStyle.get(scaleType);
    }
}
