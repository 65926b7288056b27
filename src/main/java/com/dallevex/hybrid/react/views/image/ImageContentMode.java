package com.dallevex.hybrid.react.views.image;

import androidx.annotation.Nullable;

import com.facebook.drawee.drawable.ScalingUtils;

public class ImageContentMode {

  /**
   * Maps the contentMode value passed from JS to a scale type;
   * unknown values fall back to the default.
   */
  public static ScalingUtils.ScaleType toScaleType(@Nullable int contentModeValue) {
    // 0 maps to FIT_XY, 1 to CENTER_INSIDE, and 2 to CENTER_CROP.
    switch (contentModeValue) {
      case 0:
        return ScalingUtils.ScaleType.FIT_XY;
      case 1:
        return ScalingUtils.ScaleType.CENTER_INSIDE;
      case 2:
        return ScalingUtils.ScaleType.CENTER_CROP;
      default:
        return defaultValue();
    }
  }

  /**
   * This is also the result for 2, so 2 and an unknown value behave the same.
   */
  public static ScalingUtils.ScaleType defaultValue() {
    return ScalingUtils.ScaleType.CENTER_CROP;
  }

}
