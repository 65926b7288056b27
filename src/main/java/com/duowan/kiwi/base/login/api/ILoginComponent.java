package com.duowan.kiwi.base.login.api;

/**
 * ILoginComponent
 * 模块接口类
 *
 */
public interface ILoginComponent {

    /**
     * Entry point for callers to reach the login module behind this component.
     */
    ILoginModule getLoginModule();

    /**
     * @return 是否为CloudGame
     */
    boolean figCloudGame();
}
