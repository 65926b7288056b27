package com.duowan.kiwi.base.login.utils;

import android.app.Activity;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.ILoginEnsureHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Closes mActivity on logout; mActivity must be set before the helper is registered.
 */
public class LoginEnsureHelper implements ILoginEnsureHelper {

    public Activity mActivity;

    /**
     * Runs on a background thread, so finish() is called from there.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        KLog.info("LoginEnsureHelper", "onLogOut,mActivity:" + (mActivity == null ? "null" : mActivity.getClass().getName()));
        if(mActivity != null){
            mActivity.finish();
        }
    }
}
