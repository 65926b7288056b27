/*
 * Carries the app id, user id, guid, user agent, token and token type of a config request as plain
 * mutable fields, whose names mirror the sAppId, lUid, sGuid, sUA, sToken and iTokenType fields of
 * GetConfigReq. A string that is never set stays null, and a number that is never set stays 0.
 */
package com.dallevex.mtp.dynamicconfig.api;

/**
 * The app and user that a config request is made for.
 */
public class InitInfo {
    private String appId;
    private long uid;
    private String guid;
    private String userAgent;
    private String token;
    private int tokenType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }
}
