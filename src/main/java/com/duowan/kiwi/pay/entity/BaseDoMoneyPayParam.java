/*
 * Carries the session id and caCode that every pay request parameter shares. Subclasses pass both
 * values to the constructor, and the setters let them be changed afterwards.
 */
package com.duowan.kiwi.pay.entity;

/**
 * 支付接口基本参数
 */
public class BaseDoMoneyPayParam {
    private String sessionId;
    private String caCode;

    /**
     * Takes sessionId first and caCode second, so a subclass whose parameters come in the other
     * order must swap them in its super call.
     */
    public BaseDoMoneyPayParam(String sessionId, String caCode) {
        this.sessionId = sessionId;
        this.caCode = caCode;
    }

    public String getCaCode() {
        return caCode;
    }

    public void setCaCode(String caCode) {
        this.caCode = caCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "BaseDoMoneyPayParam{" +
                "caCode='" + caCode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }
}
