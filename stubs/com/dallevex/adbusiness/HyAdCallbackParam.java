package com.dallevex.adbusiness;

/**
 * Plain stand-in for the ad SDK's click answer (ad services are not rebuilt): a code and a state.
 */
public class HyAdCallbackParam {
    private int code;
    private int state;

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(int state) {
        this.state = state;
    }
}
