/*
 * Runs a logout through LoginProxy.loginOut and is the one shown action whose isLogout answers
 * true, which lets callers single out logouts.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.hysdkproxy.LoginProxy;

/**
 * Logout UDB.
 */
public class LogOutAction implements IUdbAction {
    @Override
    public void execute() {
        LoginProxy.getInstance().loginOut();
    }

    @Override
    public boolean isLogout() {
        return true;
    }
}
