/*
 * Reporting calls for the login flow: login start, third-party login clicks, security-check page
 * views and successes, and generic page-typed events.
 */
package com.duowan.kiwi.base.login.api;

/**
 * 登录模块中的上报接口
 *
 */
public interface ILoginHelper {

    void reportLoginStart();

    void reportThirdLoginClicked(String sourceID, String thirdLoginName);

    void reportSecurityCheckPageView(String page);

    void reportSecurityCheckSuccess(String type);

    void eventWithPageType(String eventID, String type);


    interface ReportValue {

    }
}
