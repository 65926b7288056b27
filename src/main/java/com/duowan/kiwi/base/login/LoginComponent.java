/*
 * Exposes the login helpers to callers. The login module is looked up from the service center on
 * every call. The UDB network helper is created on first use and reused after that. The message
 * query helper is the shared singleton, and each call gets a fresh ensure helper. The class also
 * checks the app's package name against a fixed prefix.
 */
package com.duowan.kiwi.base.login;

import com.duowan.ark.app.Constant;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginMessageQueryHelper;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IUdbNetHelper;
import com.duowan.kiwi.base.login.udb.UdbNetHelper;
import com.duowan.kiwi.base.login.util.ILoginEnsureHelper;
import com.duowan.kiwi.base.login.utils.LoginEnsureHelper;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class LoginComponent extends AbsXService implements ILoginComponent {

    public IUdbNetHelper mUdbHelper;

    public LoginComponent() {

    }

    @Override
    public ILoginModule getLoginModule() {
        return ServiceCenter.getService(ILoginModule.class);
    }


    @Override
    public IUdbNetHelper getUdbNetHelper(){
        // Created on the first call and cached in the public field, so later calls return the same
        // helper unless that field is reset.
        if (mUdbHelper == null) {
            mUdbHelper = new UdbNetHelper();
        }
        return mUdbHelper;
    }

    @Override
    public ILoginMessageQueryHelper getLoginMessageQueryHelper() {
        return LoginMessageQueryHelper.getInstance();
    }

    @Override
    public ILoginEnsureHelper getLoginEnsureHelper(){
        return new LoginEnsureHelper();
    }

    @Override
    public boolean figCloudGame(){
        final String packageName = Constant.getPackageName();
        // Prefix match only: any package name beginning with "com.dallevex.fig" returns true.
        if (packageName.startsWith("com.dallevex.fig")) {
            return true;
        }
        return false;
    }
}
