/*
 * An immutable value filled in through its nested Builder, whose setters return the builder so
 * calls chain. Unset values stay at zero for uid and tokenType and at the empty string for token
 * and cookie.
 */
package com.dallevex.hal;

/**
 * The signed-in user the long link identifies itself as.
 */
public class HalUserInfo {

    public final long uid;

    public final String token;

    public final int tokenType;

    public final String cookie;

    /**
     * Copies the builder's values once, so later setter calls on the same builder do not change an
     * object already built.
     */
    private HalUserInfo(Builder builder) {
        uid = builder.uid;
        token = builder.token;
        tokenType = builder.tokenType;
        cookie = builder.cookie;
    }

    public static class Builder {
        private long uid;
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

        public HalUserInfo build() {
            return new HalUserInfo(this);
        }
    }
}
