/*
 * Asks LoginProxy, through refreshPic, for a new picture verify code for the stored uid; the
 * action never counts as a logout.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.hysdkproxy.LoginProxy;

/**
 * Action to refresh the picture verify code.
 *
 */
public class ReqPicCodeAction implements IUdbAction {
    public final long uid;

    public ReqPicCodeAction(long uid, String code) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        LoginProxy.getInstance().refreshPic(uid);
    }

    @Override
    public boolean isLogout() {
        return false;
    }
}
