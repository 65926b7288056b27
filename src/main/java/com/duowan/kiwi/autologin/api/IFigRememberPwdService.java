/*
 * Contract for holding one remembered account and password, reading it plain or encrypted, and
 * binding views to its changes.
 */
package com.duowan.kiwi.autologin.api;

import com.duowan.ark.bind.ViewBinder;

public interface IFigRememberPwdService {

    String getEncryptedAccountKey();

    String getEncryptedPwdKey();

    AccountPwd getAccountPwd();

    <V> void bindAccountPwd(V view, ViewBinder<V, AccountPwd> viewBinder);

    <V> void unBindAccountPwd(V view);

    void setAccountPwd(String account, String pwd);

    void clearAccountPwd();
}
