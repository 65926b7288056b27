/*
 * Asks LoginProxy to send the SMS verify code for the stored uid, passing an empty string as the
 * second argument; Creator.createReqSms builds it.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.hysdkproxy.LoginProxy;

/**
 * Action to request the sms verify code.
 *
 */
public class ReqSmsAction implements IUdbAction {
    public final long uid;

    public ReqSmsAction(long uid, String code) {
        this.uid = uid;
    }

    @Override
    public void execute() {
        LoginProxy.getInstance().loginSecondAuth_sendsms(uid, "");
    }

    @Override
    public boolean isLogout() {
        return false;
    }
}
