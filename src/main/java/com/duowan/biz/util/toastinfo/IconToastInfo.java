/*
 * Toast data with an icon, given as a bitmap or a resource id. equals and hashCode add both fields
 * to the base comparison, and equals rejects subclasses through an exact class check.
 */
package com.duowan.biz.util.toastinfo;

import android.graphics.Bitmap;

public class IconToastInfo extends ToastInfo {
    // 图标 bitmap（不为 null 时优先于图标 id）
    public Bitmap iconBitmap;

    // 图标 id
    public int iconResId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IconToastInfo.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        IconToastInfo that = (IconToastInfo) o;

        if (iconResId != that.iconResId) return false;
        return iconBitmap != null ? iconBitmap.equals(that.iconBitmap) : that.iconBitmap == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + iconResId;
        result = 31 * result + (iconBitmap != null ? iconBitmap.hashCode() : 0);
        return result;
    }

    /**
     * Only content is set here; the caller assigns the icon fields afterwards.
     */
    public IconToastInfo(CharSequence content) {
        super(content);
    }
}
