/*
 * Empty holder for decoded pictures, allocated by HYAndroidSoftDecoder.openDecoder and returned
 * under the outputPics key.
 */
package com.hy.androidcodec;

public class HYPictureData {}
