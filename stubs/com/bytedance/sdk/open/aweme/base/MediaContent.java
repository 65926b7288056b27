package com.bytedance.sdk.open.aweme.base;

/**
 * Stand-in for the Douyin open SDK (sign-in/share service, not rebuilt); field names are the ones
 * the callers use. Media of a share request.
 */
public class MediaContent {
    /** Kinds of media a share can carry. */
    public interface Media {
    }

    public Media mMediaObject;
}
