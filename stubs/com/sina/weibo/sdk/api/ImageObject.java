package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  Image part of a message.
 */
public class ImageObject {
    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        this.image = bitmap;
    }
}
