package com.facebook.react.views.image;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;

/**
 * Stand-in for React Native's ImageResizeMode, which no registry here serves: only the members this project
 * calls. Maps the resizeMode prop to a Fresco scale type.
 */
public class ImageResizeMode {
    /**
     * null gives the default, CENTER_CROP.
     */
    public static ScalingUtils.ScaleType toScaleType(String resizeModeValue) {
        if (resizeModeValue == null || "cover".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        } else if ("contain".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.FIT_CENTER;
        } else if ("stretch".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.FIT_XY;
        } else if ("center".equals(resizeModeValue)) {
            return ScalingUtils.ScaleType.CENTER_INSIDE;
        }
        throw new JSApplicationIllegalArgumentException("Invalid resize mode: '" + resizeModeValue + "'");
    }
}
