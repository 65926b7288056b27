/*
 * Gives each free SIM card provider a fixed int code, with INVALID as 0.
 */
package com.duowan.kiwi.freeflow.api.constant;

public enum FreeSimCardProvider {
    INVALID(0),//无效流量卡
    TX_PROVIDER(1),//腾讯流量卡
    AL_PROVIDER(2);//阿里流量卡

    private int value = -1;
    FreeSimCardProvider(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
