/*
 * Immutable description of a toast: its text, gravity and x/y offsets, with equals and hashCode
 * computed over all four fields.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.content.res.Configuration;
import android.view.Gravity;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;

/**
 * 提供默认属性
 */
public class ToastInfo {
    public final CharSequence text;
    /**
     * gravity
     */
    public final int gravity;
    /**
     * x坐标偏移
     */
    public final int xOffset;
    /**
     * y坐标偏移
     */
    public final int yOffset;

    /**
     * 只设置text为入参，其他使用默认
     *
     * @param text
     */
    public ToastInfo(CharSequence text) {
        // FigLifecycleManager.mContext must already be set, because its resources are read below.
        this.text = text;
        this.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        this.xOffset = 0;

        // yOffset is 55% of the display height in portrait and 55% of the display width otherwise,
        // and the cast truncates it. For example, a height of 1999 gives 1099.45, which is stored
        // as 1099.
        int configOrientation = FigLifecycleManager.mContext.getResources().getConfiguration().orientation;
        if (configOrientation == Configuration.ORIENTATION_PORTRAIT) {
            this.yOffset = (int) (FigSystemUiUtils.INSTANCE.getDisplayHeight() * 0.55);
        } else {
            this.yOffset = (int) (FigSystemUiUtils.INSTANCE.getDisplayWidth() * 0.55);
        }
    }

    public ToastInfo(CharSequence text, int gravity, int xOffset, int yOffset) {
        this.text = text;
        // Values are stored as given, with no range check.
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so a ToastInfo never equals an IconToastInfo with
        // the same base fields.
        if (o == null || getClass() != o.getClass()) return false;

        ToastInfo toastInfo = (ToastInfo) o;

        if (gravity != toastInfo.gravity) return false;
        if (xOffset != toastInfo.xOffset) return false;
        if (yOffset != toastInfo.yOffset) return false;
        return text != null ? text.equals(toastInfo.text) : toastInfo.text == null;
    }

    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + gravity;
        result = 31 * result + xOffset;
        result = 31 * result + yOffset;
        return result;
    }
}
