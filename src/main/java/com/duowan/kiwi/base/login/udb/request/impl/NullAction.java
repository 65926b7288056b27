/*
 * Returned when no login request can be built from the input. It carries the localized failure
 * text for the caller to read through getMessage and sends nothing to LoginProxy.
 */
package com.duowan.kiwi.base.login.udb.request.impl;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.udb.request.IUdbAction;

/**
 * Null action
 *
 */
public class NullAction implements IUdbAction {

    public final String message;

    public NullAction(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void execute() {
        ArkUtils.crashIfDebug("do nothing");
    }

    @Override
    public boolean isLogout() {
        return false;
    }
}
