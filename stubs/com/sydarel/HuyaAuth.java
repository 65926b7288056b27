/*
 * Stand-in for the login SDK's entry (com.sydarel.HuyaAuth). The sign-in service is not rebuilt: it
 * keeps the terminal type the app sets for the stand-in com.hysdkproxy.LoginProxy, and shares the
 * signed-in account's credential with another app (none while signed out).
 */
package com.sydarel;

import com.hysdkproxy.LoginProxy;
import com.sydarel.bean.LoginData;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResShareAppLoginData;

public class HuyaAuth {
    private static final HuyaAuth INSTANCE = new HuyaAuth();

    private int terminalType;

    public static HuyaAuth getInstance() {
        return INSTANCE;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public ResShareAppLoginData getShareAppLoginDate() {
        ResGetTicket ticket = LoginProxy.getInstance().getHyOtp();
        return ticket == null ? null : new ResShareAppLoginData(new LoginData(new LoginData.AppLoginData(ticket.getToken())));
    }
}
