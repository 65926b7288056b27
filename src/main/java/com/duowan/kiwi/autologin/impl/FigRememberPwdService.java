/*
 * Keeps the remembered account and password for the logged-in user, both in a bindable property
 * and encrypted per uid in the auto_login Config store. onStart binds to login state: on a
 * confirmed login it loads and decrypts the pair stored under that uid, and on any other state it
 * clears the property. setAccountPwd and clearAccountPwd change the property first and the store
 * after it. Views read the value through the getters or bind to the property.
 */
package com.duowan.kiwi.autologin.impl;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.autologin.api.AccountPwd;
import com.duowan.kiwi.autologin.api.IFigRememberPwdService;
import com.duowan.kiwi.autologin.api.utils.AESUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class FigRememberPwdService extends AbsXService implements IFigRememberPwdService {

    private static final String TAG = "FigRememberPwdService";

    /**
     * Store keys are PLATFORM, the field name and the uid joined by SPLIT; uid 123 gives
     * steam_account_123 and steam_pwd_123.
     */
    private final static String PLATFORM = "steam";
    private final static String SPLIT = "_";
    private final static String ACCOUNT = "account";
    private final static String PWD = "pwd";

    /**
     * Null means no pair is remembered; bound views follow this value.
     */
    private final DependencyProperty<AccountPwd> mAccountPwd = new DependencyProperty<AccountPwd>(null);

    /**
     * Name of the Config store that holds the encrypted pairs.
     */
    private final static String autoLogin = "auto_login";

    @Override
    public void onStart() {
        super.onStart();

        ServiceCenter.getService(ILoginComponent.class).getLoginModule().bindLoginState(this, new ViewBinder<FigRememberPwdService, EventLogin.LoginState>() {
            @Override
            public boolean bindView(FigRememberPwdService oak, EventLogin.LoginState loginState) {
                return onLoginStateChanged(oak, loginState);
            }

            public boolean onLoginStateChanged(FigRememberPwdService figRememberPwdService, EventLogin.LoginState loginState) {

                // The LoggedIn event and isLogin must both agree before anything is loaded; every
                // other path sets null.
                if (loginState == EventLogin.LoginState.LoggedIn) {
                    if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                        String pwd = Config.getInstance(BaseApp.gContext, autoLogin).getString(
                                PLATFORM + SPLIT + PWD + SPLIT + getLoginUid(), "");
                        String account = Config.getInstance(BaseApp.gContext, autoLogin).getString(
                                PLATFORM + SPLIT + ACCOUNT + SPLIT + getLoginUid(), "");
                        // Both stored values must be present; an account without a password, or
                        // the reverse, counts as nothing remembered.
                        if(!FP.empty(pwd) && !FP.empty(account)) {
                            // The decrypted text goes through AccountPwd, whose trim removes the
                            // zero fill. Because the key and IV depend only on the uid,
                            // re-encrypting gives back the stored strings for input that was
                            // trimmed before saving.
                            mAccountPwd.set(new AccountPwd(getLoginUid(), AESUtil.decrypt(account, getLoginUid()), AESUtil.decrypt(pwd, getLoginUid())));
                        } else {
                            mAccountPwd.set(null);
                        }
                    } else {
                        mAccountPwd.set(null);
                    }
                } else {
                    mAccountPwd.set(null);
                }

                return false;
            }
        });
    }

    /**
     * Read from the login module on every call, so it follows whichever user is logged in at that
     * moment.
     */
    private long getLoginUid() {
        return ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns the plaintext account, or null when nothing is remembered; getPwdKey does the same
     * for the password.
     */
    public String getAccountKey() {
        AccountPwd accountPwd = mAccountPwd.get();

        if (accountPwd == null) {
            return null;
        }

        return accountPwd.getAccount();
    }

    public String getPwdKey() {
        AccountPwd accountPwd = mAccountPwd.get();

        if (accountPwd == null) {
            return null;
        }

        return accountPwd.getPwd();
    }

    /**
     * These two return the encrypted forms held in AccountPwd, the same format written to the
     * store, or null when nothing is remembered.
     */
    @Override
    public String getEncryptedAccountKey() {
        AccountPwd accountPwd = mAccountPwd.get();

        if (accountPwd == null) {
            return null;
        }

        return accountPwd.getEncryptedAccount();
    }

    @Override
    public String getEncryptedPwdKey() {
        AccountPwd accountPwd = mAccountPwd.get();

        if (accountPwd == null) {
            return null;
        }

        return accountPwd.getEncryptedPwd();
    }

    @Override
    public AccountPwd getAccountPwd() {
        return mAccountPwd.get();
    }

    @Override
    public <V> void bindAccountPwd(V view, ViewBinder<V, AccountPwd> viewBinder) {
        BindUtil.bind(view, mAccountPwd, viewBinder);
    }

    @Override
    public <V> void unBindAccountPwd(V view) {
        BindUtil.unbind(view, mAccountPwd);
    }

    @Override
    public void setAccountPwd(String account, String pwd) {
        // Only the account is logged; the password is masked.
        KLog.info(TAG, account + " ******");

        // An empty field is refused with a toast and changes neither the property nor the store.
        if(FP.empty(account) || FP.empty(pwd)) {
            ToastUtil.showShortToast("账号密码为空");
            return;
        }

        // When the user is logged out, the property is cleared but the store is left untouched.
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() == false) {
            mAccountPwd.set(null);
            return;
        }


        // The property is set before the store is written, so bound views refresh at once. The
        // store receives the arguments as given while AccountPwd trims them, so the two match only
        // when the caller has already trimmed, as the settings screen does.
        mAccountPwd.set(new AccountPwd(getLoginUid(), account, pwd));
        long loginUid = getLoginUid();

        Config.getInstance(BaseApp.gContext, autoLogin).setString(PLATFORM + SPLIT + ACCOUNT + SPLIT + loginUid,
                AESUtil.encrypt(account, loginUid));
        Config.getInstance(BaseApp.gContext, autoLogin).setString(PLATFORM + SPLIT + PWD + SPLIT + loginUid,
                AESUtil.encrypt(pwd, loginUid));
    }

    @Override
    public void clearAccountPwd() {
        // When the user is logged out, nothing is cleared, not even the in-memory pair.
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() == false) {
            return;
        }

        mAccountPwd.set(null);
        long loginUid = getLoginUid();
        // Only the current uid's entries are removed; pairs stored for other uids stay.
        Config.getInstance(BaseApp.gContext, autoLogin).remove(PLATFORM + SPLIT + ACCOUNT + SPLIT + loginUid);
        Config.getInstance(BaseApp.gContext, autoLogin).remove(PLATFORM + SPLIT + PWD + SPLIT + loginUid);
    }
}
