package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the Weibo 4.x SDK (sign-in/share service, not rebuilt; the served 11.x core lacks
 * this API).  Token of a finished sign-in.
 */
public class Oauth2AccessToken {
    private final String token;
    private final String uid;
    private final String refreshToken;
    private final long expiresTime;
    private final String phoneNum;

    public Oauth2AccessToken(String token, String uid, String refreshToken, long expiresTime, String phoneNum) {
        this.token = token;
        this.uid = uid;
        this.refreshToken = refreshToken;
        this.expiresTime = expiresTime;
        this.phoneNum = phoneNum;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
