package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/**
 * Stand-in for the Douyin open SDK (sign-in/share service, not rebuilt); field names are the ones
 * the callers use. Video paths of a share.
 */
public class VideoObject implements MediaContent.Media {
    public ArrayList<String> mVideoPaths;
}
