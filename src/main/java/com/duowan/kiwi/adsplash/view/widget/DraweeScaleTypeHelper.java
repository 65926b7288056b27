/*
 * Translates an Android ImageView scale type into the matching Fresco scaling type, so a drawee
 * hierarchy can mirror the view's scaling. The static map pairs seven types one to one, and any
 * type the lookup does not find falls back to CENTER_CROP.
 */
package com.duowan.kiwi.adsplash.view.widget;

import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.raldavex.collections.MapEx;

import java.util.HashMap;

public class DraweeScaleTypeHelper {
    public static final HashMap<ImageView.ScaleType, ScalingUtils.ScaleType> scaleTypeMap = new HashMap<>();

    static {
        scaleTypeMap.put(ImageView.ScaleType.FIT_XY, ScalingUtils.ScaleType.FIT_XY);
        scaleTypeMap.put(ImageView.ScaleType.FIT_START, ScalingUtils.ScaleType.FIT_START);
        scaleTypeMap.put(ImageView.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.FIT_CENTER);
        scaleTypeMap.put(ImageView.ScaleType.FIT_END, ScalingUtils.ScaleType.FIT_END);
        scaleTypeMap.put(ImageView.ScaleType.CENTER, ScalingUtils.ScaleType.CENTER);
        scaleTypeMap.put(ImageView.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP);
        scaleTypeMap.put(ImageView.ScaleType.CENTER_INSIDE, ScalingUtils.ScaleType.CENTER_INSIDE);
    }

    public static ScalingUtils.ScaleType toScalingType(ImageView.ScaleType scaleType) {
        // For example, MATRIX is not in the map, so it yields CENTER_CROP, the same as the view's
        // default.
        if (!MapEx.containsKey(scaleTypeMap, scaleType, false)) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        }
        return scaleTypeMap.get(scaleType);

    }
}
