package com.dallevex.hal;

/**
 * The signed-in user the long link identifies itself as.
 */
public class HalUserInfo {

    public final long uid;

    public final String token;

    public final int tokenType;

    private HalUserInfo(Builder builder) {
        uid = builder.uid;
        token = builder.token;
        tokenType = builder.tokenType;
    }

    public static class Builder {
        private long uid;
        private String token = "";
        private int tokenType;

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

        public HalUserInfo build() {
            return new HalUserInfo(this);
        }
    }
}
