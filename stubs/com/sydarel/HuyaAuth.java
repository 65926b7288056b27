/*
 * Stand-in for the login SDK's entry (com.sydarel.HuyaAuth). The sign-in service is not rebuilt: it
 * keeps the terminal type the app sets for the stand-in com.hysdkproxy.LoginProxy.
 */
package com.sydarel;

public class HuyaAuth {
    private static final HuyaAuth INSTANCE = new HuyaAuth();

    private int terminalType;

    public static HuyaAuth getInstance() {
        return INSTANCE;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }
}
