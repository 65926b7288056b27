/*
 * Stand-in for the login SDK's account store (com.sydarel.util.HuyaAccountSaveUtils). It keeps the
 * mobile mask the app sets; the stand-in sign-in holds no SDK login data, so getLoginData is null.
 */
package com.sydarel.util;

import com.sydarel.bean.LoginData;

public class HuyaAccountSaveUtils {
    private static final HuyaAccountSaveUtils INSTANCE = new HuyaAccountSaveUtils();

    private String mobileMask = "";

    public static HuyaAccountSaveUtils getInstance() {
        return INSTANCE;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public LoginData getLoginData() {
        return null;
    }
}
