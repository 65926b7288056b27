/*
 * Holds one saved login as trimmed plain text plus copies encrypted by AESUtil with the caller's
 * salt. The encrypted copies are computed once in the constructor and are not recalculated if the
 * public fields change later.
 */
package com.dallevex.fig.gamingroom.autologin;

import com.dallevex.fig.gamingroom.autologin.utils.AESUtil;

public class AccountPwd {

    public String account;
    public String pwd;
    public String encryptedAccount;
    public String encryptedPwd;

    /**
     * Account and pwd must not be null, because trim() is called on them. The same salt must be
     * used wherever these encrypted values are compared or decrypted.
     */
    public AccountPwd(long salt, String account, String pwd) {
        this.account = account.trim();
        this.pwd = pwd.trim();
        this.encryptedAccount = AESUtil.encrypt(account.trim(), salt);
        this.encryptedPwd = AESUtil.encrypt(pwd.trim(), salt);
    }

    public String getAccount() {
        return account;
    }

    public String getEncryptedAccount() {
        return encryptedAccount;
    }

    public String getEncryptedPwd() {
        return encryptedPwd;
    }

    public String getPwd() {
        return pwd;
    }

    @Override
    public String toString() {
        return "AccountPwd{" +
                "account='" + account + '\'' +
                ", pwd='" + pwd + '\'' +
                ", encryptedAccount='" + encryptedAccount + '\'' +
                ", encryptedPwd='" + encryptedPwd + '\'' +
                '}';
    }
}
