package com.duowan.biz.util.image.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;

/**
 * Pairs a Glide bitmap request builder with a target width and height, as public fields with no
 * logic of its own.
 */
public class GlideWrapper {

    public RequestBuilder<Bitmap> requestBuilder;
    public int width;
    public int height;

    public GlideWrapper(RequestBuilder<Bitmap> requestBuilder, int width, int height) {
        this.requestBuilder = requestBuilder;
        this.width = width;
        this.height = height;
    }
}
