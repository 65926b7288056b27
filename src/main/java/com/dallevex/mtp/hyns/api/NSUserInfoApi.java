/*
 * Declares the user-info call served by NSUserInfoProtocol. It also holds an immutable value class
 * for the signed-in user's credentials, assembled step by step through a fluent builder.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSUserInfoProtocol;

/**
 * The user the long link speaks for.
 */
@NSApi(NSUserInfoProtocol.class)
public interface NSUserInfoApi {

    /**
     * Sets only the uid; no other credential passes through this call.
     */
    void updateUid(long uid);

    /**
     * The signed-in user: uid, token, token type and cookie; built with {@link Builder}.
     */
    class NSUserInfo {
        private final long uid;
        private final String token;
        private final int tokenType;
        private final String cookie;

        /**
         * Copies the builder's values, so later changes to the builder do not reach this object.
         */
        private NSUserInfo(Builder builder) {
            uid = builder.uid;
            token = builder.token;
            tokenType = builder.tokenType;
            cookie = builder.cookie;
        }

        public long getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public int getTokenType() {
            return tokenType;
        }

        public String getCookie() {
            return cookie;
        }

        public static class Builder {
            private long uid;
            /**
             * Token and cookie default to empty strings rather than null, and uid and tokenType
             * default to 0; setToken and setCookie store whatever they are given, null included.
             */
            private String token = "";
            private int tokenType;
            private String cookie = "";

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setTokenType(int tokenType) {
                this.tokenType = tokenType;
                return this;
            }

            public Builder setCookie(String cookie) {
                this.cookie = cookie;
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo(this);
            }
        }
    }
}
