/*
 * Stand-in for the login SDK's nickname-check answer (com.sydarel.bean.ResHyName), read from JSON
 * by HuyaAuthCallBack.
 */
package com.sydarel.bean;

public class ResHyName {
    private int returnCode;
    private String description;
    private Data data;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int userIdState;

        public int getUserIdState() {
            return userIdState;
        }
    }
}
