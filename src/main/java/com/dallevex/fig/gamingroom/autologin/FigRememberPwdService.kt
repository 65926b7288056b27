/*
 * Keeps one remembered account and password for the current user, both in memory as a bindable
 * property and in the auto_login Config store. setAccountPwd writes both and encrypts the stored
 * copies with AESUtil keyed by the uid. onLoginStateChanged reloads and decrypts them on login and
 * drops the memory copy on logout, while clearAccountPwd removes both. Views subscribe through
 * bindAccountPwd and should unbind with unBindAccountPwd.
 */
package com.dallevex.fig.gamingroom.autologin

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.autologin.utils.AESUtil
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP

object FigRememberPwdService {

    const val PLATFORM = "steam"
    const val ACCOUNT = "account"
    const val PWD = "pwd"
    const val autoLogin = "auto_login"
    const val SPLIT = "_"
    const val TAG = "FigRememberPwdService"

    @JvmField
    val mAccountPwd: DependencyProperty<AccountPwd?> = DependencyProperty(null)

    /**
     * Read anew on every access, so store keys follow whichever user is current at call time.
     */
    private val uid
    get() = UserIdGenerator.getUid()

    fun getEncryptedPwdKey(): String? {
        return mAccountPwd.get()?.encryptedPwd
    }

    fun getEncryptedAccountKey(): String? {
        return mAccountPwd.get()?.encryptedAccount
    }

    fun getAccountPwd(): AccountPwd? {
        return mAccountPwd.get()
    }

    fun clearAccountPwd() {
        mAccountPwd.set(null)
        // Keys join PLATFORM, the item name and the uid with SPLIT, e.g. uid 42 gives
        // PLATFORM_account_42; only the current user's entries are removed.
        Config.getInstance(
            FigLifecycleManager.mContext,
            autoLogin
        ).remove("${PLATFORM}${SPLIT}$ACCOUNT${SPLIT}${uid}")
        Config.getInstance(
            FigLifecycleManager.mContext,
            autoLogin
        ).remove("${PLATFORM}${SPLIT}$PWD${SPLIT}${uid}")
    }

    fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            var pwd = Config.getInstance(
                FigLifecycleManager.mContext,
                autoLogin
            ).getString("${PLATFORM}${SPLIT}$PWD${SPLIT}${uid}", "")
            var account = Config.getInstance(
                FigLifecycleManager.mContext,
                autoLogin
            ).getString("${PLATFORM}${SPLIT}$ACCOUNT${SPLIT}${uid}", "")
            // If either stored half is missing the pair counts as absent, so a half-written entry
            // never yields a partial AccountPwd.
            if (FP.empty(pwd) || FP.empty(account)) {
                mAccountPwd.set(null)
                return
            }
            mAccountPwd.set(
                AccountPwd(
                    uid,
                    AESUtil.decrypt(account, uid),
                    AESUtil.decrypt(pwd, uid)
                )
            )
        } else {
            mAccountPwd.set(null)
        }
    }

    fun setAccountPwd(account: String, pwd: String) {
        FigLogManager.info(TAG, account)
        // Empty input only shows a toast; memory, store and listener stay untouched.
        if (FP.empty(account) || FP.empty(pwd)) {
            ToastUtil.showShortToast("账号密码为空")
            return
        }
        mAccountPwd.set(AccountPwd(uid, account, pwd))

        Config.getInstance(
            FigLifecycleManager.mContext,
            autoLogin
        ).setString("${PLATFORM}${SPLIT}$ACCOUNT${SPLIT}${uid}", AESUtil.encrypt(account, uid))
        Config.getInstance(
            FigLifecycleManager.mContext,
            autoLogin
        ).setString("${PLATFORM}${SPLIT}$PWD${SPLIT}${uid}", AESUtil.encrypt(pwd, uid))

        // Notified only after both encrypted values are saved, and skipped when no listener is
        // set.
        FigGamingRoomComponent.mControlConfigListener?.onBindStreamAccount()
    }

    fun <V> bindAccountPwd(target: V, viewBinder: ViewBinder<V, AccountPwd?>?) {
        DependencyUtil.bind(target, mAccountPwd, viewBinder)
    }

    fun <V> unBindAccountPwd(target: V) {
        DependencyUtil.unbind(target, mAccountPwd)
    }

}
