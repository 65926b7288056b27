/*
 * Service that forwards two calls straight to the `LoginProxy` singleton, with no network check.
 * `thirdLoginAuth` always passes `false` as the second argument.
 */
package com.duowan.kiwi.base.login.udb;

import com.duowan.kiwi.base.login.api.IUDBLoginProxy;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.hysdkproxy.LoginProxy;

public class UDBLoginProxy extends AbsXService implements IUDBLoginProxy {

    @Override
    public void thirdLoginAuth(String token) {
        LoginProxy.getInstance().thirdLoginAuth(token, false);
    }

    @Override
    public void sendLoginPhoneSms(String token) {
        LoginProxy.getInstance().sendLoginPhoneSms(token);
    }
}
