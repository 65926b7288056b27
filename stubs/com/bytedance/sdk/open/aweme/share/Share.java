package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;

import java.util.ArrayList;

/**
 * Stand-in for the Douyin open SDK (sign-in/share service, not rebuilt); field names are the ones
 * the callers use. Share request.
 */
public class Share {
    public static class Request {
        /** Hashtag texts. */
        public ArrayList<String> mHashTagList;
        public MediaContent mMediaContent;
        public MicroAppInfo mMicroAppInfo;
        /** State echoed back with the result. */
        public String mState;
    }
}
