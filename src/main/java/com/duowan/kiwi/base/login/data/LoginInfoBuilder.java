/*
 * Fluent builder that collects uid, account, password, login type and the credit-login flag, then
 * passes them to the LoginInfo constructor in createLoginInfo. Unset fields keep Java defaults,
 * except loginType, which starts as TYPE_YY.
 */
package com.duowan.kiwi.base.login.data;

import com.dallevex.mtp.utils.Utils;
import com.brisaria.login.LoginInfo;

public class LoginInfoBuilder {
    public String account;
    public String password;
    public long uid;
    public int loginType = LoginInfo.LoginType.TYPE_YY.value;
    public boolean lastIsCreditLogin = false;

    public LoginInfo createLoginInfo() {
        return new LoginInfo(uid, account, password, loginType, lastIsCreditLogin);
    }

    public LoginInfoBuilder setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public LoginInfoBuilder setAccount(String account) {
        this.account = account;
        return this;
    }

    public LoginInfoBuilder setPassword(String password) {
        // Stores the result of Utils.getHashIfPassIsPlainText, never the raw argument.
        this.password = Utils.getHashIfPassIsPlainText(password);
        return this;
    }

    public LoginInfoBuilder setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public LoginInfoBuilder setLastIsCreditLogin(boolean lastIsCreditLogin) {
        this.lastIsCreditLogin = lastIsCreditLogin;
        return this;
    }
}
