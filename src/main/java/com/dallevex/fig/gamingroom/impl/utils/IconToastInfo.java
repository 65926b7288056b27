/*
 * Toast data that adds an icon resource id and a persistence flag to the base text, gravity and
 * offsets.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.graphics.Bitmap;

public class IconToastInfo extends ToastInfo {
    public final int iconResId;
    /**
     * Fixed at null, so the icon checks in equals and hashCode always see null.
     */
    public final Bitmap icon = null;
    public final boolean persistent;

    public IconToastInfo(CharSequence text, int iconResId, boolean persistent, int gravity, int xOffset, int yOffset) {
        super(text, gravity, xOffset, yOffset);
        this.iconResId = iconResId;
        this.persistent = persistent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The persistent flag is not compared, so two instances that differ only in persistent are
        // equal.
        if (!super.equals(o)) return false;

        IconToastInfo that = (IconToastInfo) o;

        if (iconResId != that.iconResId) return false;
        return icon != null ? icon.equals(that.icon) : that.icon == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + iconResId;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }
}
