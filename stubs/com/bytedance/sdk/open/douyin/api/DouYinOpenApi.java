package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.share.Share;

/**
 * Stand-in for the Douyin open SDK (sign-in/share service, not rebuilt); field names are the ones
 * the callers use. Hands requests to the Douyin app; false when it can't.
 */
public interface DouYinOpenApi {
    boolean share(Share.Request request);

    boolean authorize(Authorization.Request request);
}
