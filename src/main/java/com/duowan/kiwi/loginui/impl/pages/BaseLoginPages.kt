/*
 * Provides the base for login sub-pages: it links each page to a LoginActivity host for
 * privacy-status callbacks and gives it the shared login module. The host is captured in onCreate,
 * registered in onViewCreated and unregistered in onDestroy. Subclasses must handle login failure
 * and may override success, verification and key handling.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.duowan.ark.ui.BaseFragment
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.loginui.impl.activity.LoginActivity
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 登陆页面抽象基类，定义所有登陆子页面的通用行为
 */
abstract class BaseLoginPages:BaseFragment(), UserPrivacyStatus {

    /**
     * Set only when the activity is a LoginActivity; stays null otherwise.
     */
    var mHostActivity: LoginActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = getActivity()
        if (activity is LoginActivity) {
            mHostActivity = activity
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration needs the host from onCreate, which runs earlier.
        mHostActivity?.registerUserSecretStatus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Does nothing when mHostActivity is null, because the host is not a LoginActivity.
        mHostActivity?.unRegisterUserSecretStatus(this)
    }

    /**
     * 登录流程返回处理方法
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The default reports the key as not consumed.
        return false
    }

    /**
     * 登陆页面的公共逻辑
     */
    val mLoginModule: ILoginModule = ServiceCenter.getService(ILoginComponent::class.java)
        .loginModule

    /**
     * 登陆成功重写
     */
    open fun onLoginSuccess() {}

    /**
     * 登陆失败回调
     */
    abstract fun onLoginFail(fail: EventLogin.LoginFail)

    /**
     * 登录验证回调
     */
    open fun onLoginVerify(loginVerify: ILoginModel.LoginVerify) {}

    /**
     * Throws when called before the view exists or after it is destroyed.
     */
    fun requireView(): View = view ?: throw IllegalStateException("$this has no view")

    fun findViewById(id: Int): View? = view?.findViewById(id)

}
