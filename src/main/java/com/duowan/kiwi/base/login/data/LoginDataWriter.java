/*
 * Turns login lifecycle events into changes on a shared LoginProperties instance. A start records
 * the LoginInfo and marks the state Logining. Success fills uid, passport, user id and account,
 * and stores the info for auto login. Failure, kick-off, timeout and logout reset the state.
 * Auto-login progress is tracked separately, and the guarded transitions advance only from the
 * expected prior state. The writer holds no state beyond the LoginProperties reference.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.kiwi.base.login.event.EventLogin.AutoLoginState;
import com.duowan.kiwi.base.login.event.EventLogin.LoginState;
import com.dallevex.mtp.utils.FP;
import com.brisaria.login.LoginInfo;

import java.util.List;

/**
 * 这是一个Writer类，只做一件事，即通过对外接口改变参数【LoginProperties】
 *
 */
public class LoginDataWriter {

    public final LoginProperties mLoginProperties;

    public LoginDataWriter(LoginProperties loginProperties) {
        this.mLoginProperties = loginProperties;
        init();
    }

    /**
     * Without saved auto-login info there is nothing to log in with automatically, so auto login
     * is marked Done straight away.
     */
    private void init() {
        if (mLoginProperties.getAutoLoginInfo() == null) {
            mLoginProperties.setAutoLoginState(AutoLoginState.Done);
        }
    }

    @NonNull
    private UserAccount createUserAccount(long uid, String account, String password, int loginType) {
        UserAccount userAccount = new UserAccount();
        userAccount.uid = uid;
        userAccount.username = account;
        userAccount.password = password;
        userAccount.login_type = loginType;
        userAccount.lastLoginTime = System.currentTimeMillis();
        return userAccount;
    }


    /**
     * 登录开始
     *
     * @param uid
     * @param account
     * @param password
     * @param loginType
     */
    public void onLoginStart(long uid, String account, String password, int loginType) {
        // The password goes through LoginInfoBuilder.setPassword, which stores the output of
        // Utils.getHashIfPassIsPlainText rather than the raw text.
        LoginInfo newLoginInfo = new LoginInfoBuilder()
                .setUid(uid)
                .setAccount(account)
                .setPassword(password)
                .setLoginType(loginType)
                .createLoginInfo();
        onLoginStart(newLoginInfo);
    }

    /**
     * 登录开始
     *
     * @param loginInfo
     */
    public void onLoginStart(LoginInfo loginInfo) {
        mLoginProperties.setLoginInfo(loginInfo);
        mLoginProperties.setLoginState(LoginState.Logining);
    }

    public void onLoginFail() {
        mLoginProperties.resetStates(true);
    }

    public void onLoginSuccess(long uid, String username, String userId, int state) {
        // Relies on the LoginInfo recorded by onLoginStart and overwrites its uid in place with
        // the uid from the login result.
        LoginInfo loginInfo = mLoginProperties.getLoginInfo();
        loginInfo.uid = uid;
        mLoginProperties.setUid(uid);
        mLoginProperties.setPassport(username);
        mLoginProperties.setUserId(userId);
        mLoginProperties.setUserIdState(state);

        UserAccount userAccount = createUserAccount(uid, loginInfo.account, loginInfo.password, loginInfo.loginType);

        // Example: a third-party login started with an empty account stores the returned username
        // as the account's username instead of the empty value.
        if (LoginInfo.LoginType.isThirdType(loginInfo.loginType)
                && FP.empty(loginInfo.account)) { //三方登录没有account
            userAccount.username = username;
        }
        mLoginProperties.setAccount(userAccount);
        mLoginProperties.setLoginInfo(loginInfo);

        // The old auto-login record is cleared before the new one is stored, so the next automatic
        // login uses this successful login's info.
        mLoginProperties.resetAutoLoginInfo();
        mLoginProperties.setAutoLoginInfo(loginInfo);

        // A completed real login drops any anonymous uid recorded earlier.
        mLoginProperties.resetAnonymousLoginUid();
    }

    public void onAnonymousLoginFail() {
        mLoginProperties.resetAnonymousLoginUid();
    }

    public void onAnonymousLoginSuccess(long uid) {
        mLoginProperties.setAnonymousLoginUid(uid);
    }

    public void onApLoginSuccess(boolean is3rdSwitch) {
        // When is3rdSwitch is true the state is left unchanged, so this method never sets LoggedIn
        // for that case.
        if (!is3rdSwitch) {
            mLoginProperties.setLoginState(LoginState.LoggedIn);
        }
    }

    public void onAutoLoginStart() {
        AutoLoginState state = mLoginProperties.getAutoLoginState();
        // Only NotStarted advances to Trying; a call in any other state does nothing.
        if (state == AutoLoginState.NotStarted) {
            mLoginProperties.setAutoLoginState(AutoLoginState.Trying);
        }
    }

    public void abandonAutoLogin() {
        // Clears the saved auto-login info but leaves the AutoLoginState as it is.
        mLoginProperties.resetAutoLoginInfo();
    }

    /**
     * 重置自动登录的状态
     */
    public void resetAutoLoginState() {
        mLoginProperties.setAutoLoginState(AutoLoginState.NotStarted);
    }

    public void onAutoLoginDone() {
        mLoginProperties.setAutoLoginState(AutoLoginState.Done);
    }

    /**
     * 自动登录中则转为重试状态
     */
    public void onAutoLoginRetry() {
        AutoLoginState state = mLoginProperties.getAutoLoginState();
        // Only Trying moves to RETRY; every other state stays unchanged.
        if (state == AutoLoginState.Trying) {
            mLoginProperties.setAutoLoginState(AutoLoginState.RETRY);
        }
    }

    public void onAutoLoginTimeOut() {
        // Failure, logout and kick-off pass true; a timeout is the one case here that resets with
        // false.
        mLoginProperties.resetStates(false);
    }

    public void onLogout() {
        // Unlike onKickOff, logout also drops the saved auto-login info, so a later automatic
        // login has nothing to use.
        mLoginProperties.resetAutoLoginInfo();
        mLoginProperties.resetStates(true);
    }

    public void onKickOff() {
        mLoginProperties.resetStates(true);
    }


    public void setLoginInfo(LoginInfo loginInfo) {
        mLoginProperties.setLoginInfo(loginInfo);
    }



    public void setAccountList(List<UserAccount> accountList) {
        mLoginProperties.setAccountList(accountList);
    }

    public void setPhoneDirectAccountList(List<PhoneDirectAccount> accountList) {
        mLoginProperties.setPhoneDirectAccountList(accountList);
    }
}
