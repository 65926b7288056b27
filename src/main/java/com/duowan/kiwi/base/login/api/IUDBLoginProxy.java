package com.duowan.kiwi.base.login.api;

/**
 * Login By UDB 登陆相关逻辑
 *
 */
public interface IUDBLoginProxy {

    /**
     * Takes the phone as a raw string, and this interface enforces no format.
     */
    public void sendLoginPhoneSms(String phone);


    public void thirdLoginAuth(String thirdToken);

}
