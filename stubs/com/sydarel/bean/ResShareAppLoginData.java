/*
 * Stand-in for the login SDK's shared-login bean (com.sydarel.bean.ResShareAppLoginData): the login
 * data another app shares for inner-app auth, and that app's id.
 */
package com.sydarel.bean;

public class ResShareAppLoginData {
    private String sourceAppID;
    private LoginData loginData;

    public ResShareAppLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public String getSourceAppID() {
        return sourceAppID;
    }

    public LoginData getLoginData() {
        return loginData;
    }
}
