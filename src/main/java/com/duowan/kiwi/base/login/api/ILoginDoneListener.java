/*
 * Callback contract with a single no-argument, no-result method signalling that login is done.
 */
package com.duowan.kiwi.base.login.api;

public interface ILoginDoneListener {
    void onLoginDone();
}
