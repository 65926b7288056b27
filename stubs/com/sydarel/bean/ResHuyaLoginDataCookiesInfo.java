/*
 * Stand-in for the login SDK's web-cookie bean (com.sydarel.bean.ResHuyaLoginDataCookiesInfo): the
 * sign-in values of a signed-in uid that the app writes into web-page cookies, as the stand-in
 * com.hysdkproxy.LoginProxy holds them.
 */
package com.sydarel.bean;

public class ResHuyaLoginDataCookiesInfo {
    private final String biztoken;
    private final String passport;
    private final long uid;
    private final String origin;
    private final int status;
    private final String version;

    public ResHuyaLoginDataCookiesInfo(String biztoken, String passport, long uid, String origin, int status,
                                       String version) {
        this.biztoken = biztoken;
        this.passport = passport;
        this.uid = uid;
        this.origin = origin;
        this.status = status;
        this.version = version;
    }

    public String getBiztoken() {
        return biztoken;
    }

    public String getPassport() {
        return passport;
    }

    public long getUid() {
        return uid;
    }

    public String getOrigin() {
        return origin;
    }

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }
}
