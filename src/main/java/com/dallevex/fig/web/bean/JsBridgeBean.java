/*
 * Holds one string, value, which the constructor sets and getValue returns.
 */
package com.dallevex.fig.web.bean;

public class JsBridgeBean {

    public String value;

    public JsBridgeBean(String appId, String key, String value, String token) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
