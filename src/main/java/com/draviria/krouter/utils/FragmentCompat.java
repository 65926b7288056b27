/*
 * Starts an activity for result from a platform Fragment, passing the options Bundle only where
 * the platform API accepts it.
 */
package com.draviria.krouter.utils;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;

public class FragmentCompat {



    /**
     * Starts an activity for result from a fragment; on API 16+ exceptions are caught
     * and reported through ArkUtils.crashIfDebug.
     */
    public static void startActivityForResultCompat(Fragment fragment, Intent intent, int requestCode, @Nullable Bundle option) {
        // The overload that takes options exists from API 16 (Jelly Bean). On that path exceptions
        // are caught and reported. Below API 16 the options Bundle is dropped and any exception
        // reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                fragment.startActivityForResult(intent, requestCode, option);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch startActivityForResult exception by plugin", null);
            }
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
