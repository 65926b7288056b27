package com.sina.weibo.sdk.api;

import android.net.Uri;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  Local video of a message.
 */
public class VideoSourceObject {
    public Uri videoPath;
}
