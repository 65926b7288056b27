/*
 * Single entry point that hands out the login module and its network, message-query and ensure
 * helpers, plus one boolean query.
 */
package com.duowan.kiwi.base.login.api;

import com.duowan.kiwi.base.login.util.ILoginEnsureHelper;

/**
 * ILoginComponent
 * 模块接口类
 *
 */
public interface ILoginComponent {

    ILoginModule getLoginModule();

    IUdbNetHelper getUdbNetHelper();

    ILoginMessageQueryHelper getLoginMessageQueryHelper();

    ILoginEnsureHelper getLoginEnsureHelper();

    /**
     * @return 是否为CloudGame
     */
    boolean figCloudGame();
}
