package com.dallevex.adbusiness;

/**
 * Plain stand-in for the ad SDK's click answer (ad services are not rebuilt): a code and a state,
 * and the landing app's deep link, name and package (none, as no ad is ever served).
 */
public class HyAdCallbackParam {
    private int code;
    private int state;
    private String deepLink;
    private String appName;
    private String packageName;

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
