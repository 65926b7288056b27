/*
 * Resolves a color resource to a ColorStateList and falls back to one built from the caller's
 * color when the lookup throws.
 */
package com.duowan.biz.util;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;

public final class SafeResource {

    @NonNull
    public static ColorStateList getColorStateSafely(Context context, @ColorRes int colorResId, @ColorInt int color) {
        // Any Exception is caught, including Resources.NotFoundException for an unknown id.
        try {
            return context.getResources().getColorStateList(colorResId);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "getColorStateList fail");
            // valueOf gives the same color for every state, so the @NonNull result still holds
            // after a failed lookup.
            return ColorStateList.valueOf(color);
        }
    }

}
