/*
 * Holds an account and password, trimmed, together with their AES forms, which are encrypted once
 * at construction with a key derived from the user id.
 */
package com.duowan.kiwi.autologin.api;

import com.duowan.kiwi.autologin.api.utils.AESUtil;

public class AccountPwd {

    String account;
    String pwd;
    String encryptedAccount;
    String encryptedPwd;

    public AccountPwd(long uid, String account, String pwd) {
        // Trimming also drops the trailing NUL characters that AESUtil.decrypt leaves from its
        // zero fill; a null account or password throws here.
        this.account = account.trim();
        this.pwd = pwd.trim();

        encryptedAccount = AESUtil.encrypt(account.trim(), uid);
        encryptedPwd = AESUtil.encrypt(pwd.trim(), uid);
    }

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }

    public String getEncryptedAccount() {
        return encryptedAccount;
    }

    public String getEncryptedPwd() {
        return encryptedPwd;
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
