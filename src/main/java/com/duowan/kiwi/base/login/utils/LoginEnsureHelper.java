/*
 * Keeps an activity open only while the user is logged in. EnsureLoginCallback must have helper
 * and helper.mActivity set before it is attached to that activity's lifecycle. onCreate registers
 * helper for events and starts the login flow with the activity's intent when not logged in.
 * onActivityResult and onResume finish the activity if the user is still logged out, and onDestroy
 * unregisters helper. While registered, onLogOut closes the activity on any logout event.
 */
package com.duowan.kiwi.base.login.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.ILoginEnsureHelper;
import com.duowan.kiwi.base.login.util.LoginRouter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginEnsureHelper implements ILoginEnsureHelper {

    public Activity mActivity;

    /**
     * Delivered on a background thread, and does nothing when mActivity is null.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        KLog.info("LoginEnsureHelper", "onLogOut,mActivity:" + (mActivity == null ? "null" : mActivity.getClass().getName()));
        if(mActivity != null){
            mActivity.finish();
        }
    }

    /**
     * Each hook reads helper.mActivity directly, so a null helper or activity throws from that
     * hook.
     */
    public static class EnsureLoginCallback implements LifeCycleManager.LifeCycleCallback {
        public LoginEnsureHelper helper;

        public EnsureLoginCallback() {
            super();
        }

        /**
         * Covers returning from the login screen without logging in.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ILoginComponent iLoginComponent = ServiceCenter.getService(ILoginComponent.class);
            if (!iLoginComponent.getLoginModule().isLogin()) {
                helper.mActivity.finish();
            }
        }

        @Override
        public void onCreate(Bundle bundle) {
            // Pairs with the unregister in onDestroy, so helper receives logout events only during
            // the activity's lifetime.
            ArkUtils.register(helper);
            ILoginComponent iLoginComponent = ServiceCenter.getService(ILoginComponent.class);
            if (!iLoginComponent.getLoginModule().isLogin()) {
                try {
                    LoginRouter.INSTANCE.loginTransfer(helper.mActivity, helper.mActivity.getIntent());
                } catch (Exception e) {
                    KLog.error("LoginEnsureHelper", e);
                }
            }
        }

        @Override
        public void onInVisibleToUser() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
            ILoginComponent iLoginComponent = ServiceCenter.getService(ILoginComponent.class);
            // Also runs right after onCreate, so a user who is still logged out may see the page
            // closed.
            if (!iLoginComponent.getLoginModule().isLogin()) {
                helper.mActivity.finish();
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onVisibleToUser() {
        }

        @Override
        public void onDestroy() {
            ArkUtils.unregister(helper);
        }
    }
}
