/*
 * Stand-in for the login SDK's stored login data (com.sydarel.bean.LoginData): the app login data of
 * the signed-in account.
 */
package com.sydarel.bean;

import java.util.Map;

public class LoginData {
    private AppLoginData apploginData;

    public LoginData(AppLoginData apploginData) {
        this.apploginData = apploginData;
    }

    public AppLoginData getApploginData() {
        return apploginData;
    }

    public static class AppLoginData {
        private String cred;
        private Map<String, String> thirdParams;

        public AppLoginData(String cred) {
            this.cred = cred;
        }

        public String getCred() {
            return cred;
        }

        public Map<String, String> getThirdParams() {
            return thirdParams;
        }
    }
}
