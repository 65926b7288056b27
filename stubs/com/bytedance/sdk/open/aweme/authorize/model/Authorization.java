package com.bytedance.sdk.open.aweme.authorize.model;

/**
 * Stand-in for the Douyin open SDK (sign-in/share service, not rebuilt); field names are the ones
 * the callers use. Sign-in request.
 */
public class Authorization {
    public static class Request {
        /** State echoed back with the result. */
        public String state;
        /** Requested scope. */
        public String scope;
    }
}
