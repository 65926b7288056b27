/*
 * Launch step that starts the fig user-info component and then the login module through
 * ServiceCenter, in that order.
 */
package com.dallevex.fig.launch;

import com.duowan.kiwi.base.login.api.ILoginModule;
import com.dallevex.fig.userinfo.IFigUserInfoComponent;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class LoginModuleInitAction extends IAction {
    @Override
    public void run() {
        ServiceCenter.startService(IFigUserInfoComponent.class);
        ServiceCenter.startService(ILoginModule.class);
    }
}
