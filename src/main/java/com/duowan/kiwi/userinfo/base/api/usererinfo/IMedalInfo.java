/*
 * Declares a listener for medal image loading, with one callback for delivered bitmaps, one for
 * overall completion and one for a failed load.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo;

import android.graphics.Bitmap;

import java.util.List;

public interface IMedalInfo {

    /**
     * 当勋章图像全部都加载完成时回调
     */
    interface IMedalSuccessListener{
        void onSuccess();

        /**
        * 当勋章图像加载完成时回调
        */
        void onBitmapsLoaded(List<Bitmap> bitmap);

        void onFailure();
    }



}
