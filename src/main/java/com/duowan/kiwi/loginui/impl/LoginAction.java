/*
 * Router action that opens the login flow through LoginRouter only when the login module reports
 * no signed-in user. Otherwise it only writes an info log.
 */
package com.duowan.kiwi.loginui.impl;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.IRouterAction;
import com.draviria.krouter.RouterActionInfo;
import com.draviria.krouter.annotation.RouterAction;

@RouterAction
public class LoginAction implements IRouterAction {
    @Override
    public void doAction(Context context, RouterActionInfo info) {
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            LoginRouter.INSTANCE.login(context);
        }else {
            KLog.info("try start login page, but already login");
        }
    }
}
