/*
 * An IUdbAction whose isLogout answers false, so callers treat it as a non-logout request.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;

public class CheckRegisterAction implements IUdbAction {

    @Override
    public void execute() {

    }

    @Override
    public boolean isLogout() {
        return false;
    }
}
