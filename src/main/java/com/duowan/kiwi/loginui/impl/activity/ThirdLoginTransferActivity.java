/*
 * Starts a third-party login chosen by an integer extra and routes the result back to the login
 * module. handleIntent maps the extra to QQ, WeChat or Weibo and calls thirdLogin with this
 * activity. onActivityResult passes the returned codes and data to the login module so it can
 * complete the pending login, then dismisses the progress dialog. That progress dialog is shown
 * only when a new intent arrives. Cancelling it logs out and shows the login-cancelled toast.
 */
package com.duowan.kiwi.loginui.impl.activity;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.login.LoginInfo;

/**
 * 第三方登录中转Activity，统一处理第三方登录的回调
 */
public class ThirdLoginTransferActivity extends BaseActivity {

    public static final String TAG = "ThirdLoginTransferActiv";

    public static final String KEY_LOGIN_TYPE = "key_login_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login_transfer);
        // The first launch starts the login without showing the progress dialog; only onNewIntent
        // shows it.
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // The dialog is registered under TAG, which is the same tag onActivityResult uses to
        // dismiss it.
        ProgressDialogFragment.showProgress(TAG, this, getString(R.string.logining), true, false, new ProgressDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {
                ServiceCenter.getService(ILoginComponent.class).getLoginModule().logOut();
                ToastUtil.showToast(R.string.login_cancel);
            }
        });
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra reads as -1. Any value that matches none of the three types is only
        // logged, and no login starts.
        int type = intent.getIntExtra(KEY_LOGIN_TYPE, -1);
        if (type == LoginInfo.LoginType.TYPE_QQ.value) {
            ServiceCenter.getService(ILoginComponent.class).getLoginModule().thirdLogin(this, LoginInfo.LoginType.TYPE_QQ);
        } else if (type == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            ServiceCenter.getService(ILoginComponent.class).getLoginModule().thirdLogin(this, LoginInfo.LoginType.TYPE_WE_CHAT);
        } else if (type == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            ServiceCenter.getService(ILoginComponent.class).getLoginModule().thirdLogin(this, LoginInfo.LoginType.TYPE_WEI_BO);
        } else {
            KLog.error(TAG, "handleIntent login type == " + type);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This call uses the ILoginModule service directly, while the other calls reach the module
        // through ILoginComponent.
        ServiceCenter.getService(ILoginModule.class).onThirdLoginActivityResult(requestCode, resultCode, data);
        KLog.info(TAG, "onActivityResult,requestCode:%s,resultCode:%s", requestCode, resultCode);
        // The dialog is dismissed whatever the result code was.
        ProgressDialogFragment.dismiss(TAG, this);
    }
}
