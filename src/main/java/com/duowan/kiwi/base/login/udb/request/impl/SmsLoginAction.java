/*
 * A short-message login action whose isLogout answers false, so callers treat it as a non-logout
 * request.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;

/**
 * Action to do short message login.
 *
 *
 */
public class SmsLoginAction implements IUdbAction {

    @Override
    public void execute() {
    }

    @Override
    public boolean isLogout() {
        return false;
    }
}
