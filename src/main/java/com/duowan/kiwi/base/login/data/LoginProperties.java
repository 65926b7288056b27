/*
 * Holds the client's login session as observable DependencyProperty fields (uid, user id and its
 * state, passport, login and auto-login state, anonymous uid, current account, login info), plus
 * two plain account lists and two stores of login info. Setters write through to the properties,
 * so bound views and other observers see each change; bindLoginState and unBindLoginState attach
 * views to loginState only. setUid keeps mUid and mLastUid in step, and setAutoLoginInfo writes
 * the same info to both the auto-login store and mLastLoginInfo. resetStates clears the session
 * and can also clear the auto-login info.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.base.login.event.EventLogin.AutoLoginState;
import com.duowan.kiwi.base.login.event.EventLogin.LoginState;
import com.raldavex.collections.ListEx;
import com.brisaria.login.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class LoginProperties  {

    @NonNull
    public final DependencyProperty<String> mPassport = new DependencyProperty<>("");
    public final DependencyProperty<Long> mUid;
    public final DependencyProperty<String> mUserId;
    public final DependencyProperty<Integer> mUserIdState;
    public final DependencyProperty<AutoLoginState> autoLoginState;
    public final DependencyProperty<Long> anonymousLoginUid;
    public final DependencyProperty<UserAccount> account;
    public final DependencyProperty<LoginState> loginState;
    public final DependencyProperty<LoginInfo> loginInfo;
    public final DependencyProperty<Long> mLastUid;
    public List<UserAccount> mAccountList;
    public List<PhoneDirectAccount> mPhoneDirectAccountList;
    /**
     * Auto-login info store. The constructor reads it to seed mUid, setAutoLoginInfo writes it,
     * and only resetAutoLoginInfo or resetStates(true) reset it.
     */
    public final LoginInfoCompact mAutoLoginInfoCompat = new LoginInfoCompact();
    /**
     * Stored copy of the most recent login info under the "lastLoginInfo" key. resetStates never
     * touches it, so it outlives a session reset.
     */
    public final JsonPreference<LoginInfo> mLastLoginInfo = new JsonPreference<LoginInfo>(new LoginInfo(), "lastLoginInfo") {};

    public LoginProperties() {
        mUid = new DependencyProperty<>(0L);
        mUserId = new DependencyProperty<>("");
        mUserIdState = new DependencyProperty<>(0);
        autoLoginState = new DependencyProperty<>(AutoLoginState.NotStarted);
        anonymousLoginUid = new DependencyProperty<>(0L);
        account = new DependencyProperty<>(new UserAccount());
        loginState = new DependencyProperty<>(LoginState.NoLogin);
        loginInfo = new DependencyProperty<>(new LoginInfo());
        mAccountList = new ArrayList<>();
        mPhoneDirectAccountList = new ArrayList<>();
        mLastUid = new DependencyProperty<>(0L);
        // Seeds mUid from the stored auto-login info, and mLastUid along with it through setUid,
        // so a uid is known before any login completes. Any exception, such as a failed read, is
        // swallowed and both keep 0L.
        try {
            setUid(getAutoLoginInfo().uid);
        } catch (Exception e) {
            //ignore !
        }
    }

    public DependencyProperty<Long> getUid() {
        return mUid;
    }

    public DependencyProperty<String> getUserId() {
        return mUserId;
    }

    public DependencyProperty<Integer> getUserIdState() {
        return mUserIdState;
    }

    public void setUid(long uid) {
        KLog.info("TestUid", "LoginProperties setUid:%d", uid);
        mUid.set(uid);
        // mLastUid mirrors every uid set here, including 0.
        setLastUid(uid);
    }

    public void setUserId(String userId) {
        KLog.info("huyaId", "LoginProperties setUserId:%s", userId);
        mUserId.set(userId);
    }

    public void setUserIdState(int userIdState) {
        KLog.info("huyaId", "LoginProperties setUserIdState:%s", userIdState);
        mUserIdState.set(userIdState);
    }

    public AutoLoginState getAutoLoginState() {
        return autoLoginState.get();
    }

    public void setAutoLoginState(AutoLoginState loginState) {
        autoLoginState.set(loginState);
    }

    public long getAnonymousLoginUid() {
        return anonymousLoginUid.get();
    }

    public void setAnonymousLoginUid(long anonymousLoginUid) {
        this.anonymousLoginUid.set(anonymousLoginUid);
    }

    public void resetAnonymousLoginUid() {
        this.anonymousLoginUid.reset();
    }

    public UserAccount getAccount() {
        return account.get();
    }

    public void setAccount(UserAccount account) {
        this.account.set(account);
    }

    public LoginState getLoginState() {
        return loginState.get();
    }

    public DependencyProperty.Entity<LoginState> getLoginStateEntity() {
        return loginState.getEntity();
    }

    public void setLoginState(LoginState loginState) {
        this.loginState.set(loginState);
    }

    public LoginInfo getLoginInfo() {
        return loginInfo.get();
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo.set(loginInfo);
    }

    public void setLastLoginInfo(LoginInfo loginInfo) {
        // A null argument is dropped, so the stored last login info is never replaced by null.
        if (loginInfo == null) {
            return;
        }
        this.mLastLoginInfo.set(loginInfo);
    }

    public LoginInfo getLastLoginInfo() {
        LoginInfo loginInfo = this.mLastLoginInfo.get();
        // Never returns null: with nothing stored, the caller gets a new empty LoginInfo.
        return (loginInfo != null) ? loginInfo : new LoginInfo();
    }

    public LoginInfo getAutoLoginInfo() {
        return mAutoLoginInfoCompat.get();
    }

    public void resetAutoLoginInfo() {
        mAutoLoginInfoCompat.reset();
    }

    public void setAutoLoginInfo(LoginInfo autoLoginInfo) {
        mAutoLoginInfoCompat.set(autoLoginInfo);
        // The auto-login info also becomes the last login info. A null argument still reaches the
        // auto-login store but leaves mLastLoginInfo as it was.
        setLastLoginInfo(autoLoginInfo);
    }

    public List<UserAccount> getAccountList() {
        return mAccountList;
    }

    public void setAccountList(List<UserAccount> accountList) {
        // Keeps the caller's list object itself, so the caller's later edits show up here and
        // resetStates empties that same list.
        mAccountList = accountList;
    }

    public  List<PhoneDirectAccount> getPhoneDirectAccountList() {
        return mPhoneDirectAccountList;
    }

    public void setPhoneDirectAccountList(List<PhoneDirectAccount> phoneDirectAccountList) {
        // Same reference handling as setAccountList.
        mPhoneDirectAccountList = phoneDirectAccountList;
    }

    public String getPassport() {
        return mPassport.get();
    }

    public void setPassport(String passport) {
        mPassport.set(passport);
    }

    public <V> void bindLoginState(V view, ViewBinder<V, LoginState> binder) {
        BindUtil.bind(view, loginState, binder);
    }

    public void unBindLoginState(Object view) {
        BindUtil.unbind(view, loginState);
    }

    /**
     * 重置状态。
     *
     * @param resetAutoLogin 为true时同时重置自动登录信息。
     */
    public void resetStates(boolean resetAutoLogin) {
        // Only session fields are reset here; autoLoginState, anonymousLoginUid, account and
        // mLastLoginInfo keep their values whatever the flag.
        loginState.reset();
        mUid.reset();
        mLastUid.reset();
        mUserId.reset();
        mUserIdState.reset();
        mPassport.reset();
        loginInfo.reset();
        // The lists are cleared in place, so anyone holding a reference from getAccountList or
        // getPhoneDirectAccountList sees them emptied.
        ListEx.clear(mAccountList);
        ListEx.clear(mPhoneDirectAccountList);
        // The flag controls only the auto-login store; mLastLoginInfo is left alone either way.
        if(resetAutoLogin) {
            mAutoLoginInfoCompat.reset();
        }
    }

    /**
     * Private, so setUid and resetStates are the only code in this class that changes mLastUid.
     */
    private void setLastUid(long uid) {
        mLastUid.set(uid);
    }

    public DependencyProperty<Long> getLastUid() {
        return mLastUid;
    }
}
