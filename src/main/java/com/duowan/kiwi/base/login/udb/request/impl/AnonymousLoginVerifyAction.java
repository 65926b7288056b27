/*
 * A deprecated action built by Creator.createAnonymousLoginVerify from a code; isLogout answers
 * false, so it is handled as a non-logout request.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;

@Deprecated
public class AnonymousLoginVerifyAction implements IUdbAction {
    public AnonymousLoginVerifyAction(String code) {

    }

    @Override
    public void execute() {

    }

    @Override
    public boolean isLogout() {
        return false;
    }
}
