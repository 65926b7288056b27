/*
 * Service behind ILoginUI that turns login-related requests into screens. It shows the login
 * dialog when no user is signed in and starts the third-party login transfer, area-pick and web
 * verification activities. It also opens the verification dialogs and routes the complaint page
 * through the web container. Login state is read from ServiceCenter on each call, and the class
 * keeps no fields of its own.
 */
package com.duowan.kiwi.loginui.impl;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginDoneListener;
import com.duowan.kiwi.base.login.ui.ILoginActivity;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.duowan.kiwi.loginui.impl.activity.LoginVerifyWebActivity;
import com.duowan.kiwi.loginui.impl.activity.ThirdLoginTransferActivity;
import com.duowan.kiwi.loginui.impl.fragment.LoginDialogFragment;
import com.duowan.kiwi.loginui.impl.fragment.LoginHwVerifyDialog;
import com.duowan.kiwi.loginui.impl.fragment.LoginMobileCodeVerifyDialog;
import com.duowan.kiwi.loginui.impl.fragment.LoginSmsVerifyDownDialog;
import com.duowan.kiwi.loginui.impl.fragment.LoginVerifyBaseDialog;
import com.duowan.kiwi.loginui.impl.pages.MobileAreaPickActivity;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

public class LoginUI extends AbsXService implements ILoginUI {
    /**
     * A null activity is ignored. Otherwise the dialog from LoginDialogFragment.getInstance for
     * this activity's fragment manager is shown with no completion listener.
     */
    public void alert(Activity activity, int msg) {
        if (activity != null) {
            LoginDialogFragment.getInstance(activity.getFragmentManager()).show(activity, msg, null);
        }
    }

    public void alert(Activity activity, int msg, ILoginDoneListener loginDoneListener) {
        if (activity != null) {
            LoginDialogFragment.getInstance(activity.getFragmentManager()).show(activity, msg, loginDoneListener);
        }
    }

    /**
     * @return true : is login, false not login
     */
    @Override
    public boolean loginAlert(Activity activity, int msg) {
        return loginAlert(activity, msg, "");
    }

    /**
     * Returns true at once when a user is signed in. Otherwise it shows the dialog without a
     * listener and returns false, so callers should stop their action on false.
     */
    public boolean loginAlert(Activity activity, int msg, String source) {
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return true;
        } else {
            alert(activity, msg);
            return false;
        }
    }

    public void startLoginTransferActivity(Activity context, int loginType) {
        Intent intent = new Intent(context, ThirdLoginTransferActivity.class);
        // The login type travels under the extra key_login_type, so the receiving activity has to
        // read it under that same key.
        intent.putExtra("key_login_type", loginType);
        context.startActivity(intent);
    }

    public boolean isLoginActivity(Activity activity) {
        return activity instanceof ILoginActivity;
    }

    public boolean isFragmentExist(FragmentManager fm) {
        return LoginDialogFragment.exists(fm);
    }

    public void showAreaPickActivity(Activity activity) {
        // Both overloads use request code 1001, so the result comes back to the caller's
        // onActivityResult with that code. The Fragment overload delivers it to the fragment.
        activity.startActivityForResult(new Intent(activity, MobileAreaPickActivity.class), 1001);
    }

    @Override
    public void showAreaPickActivity(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), MobileAreaPickActivity.class), 1001);
    }

    /**
     * Only builds the intent; starting it is left to the caller.
     */
    public Intent buildLoginVerifyIntent(Context context) {
        Intent intentWeb = new Intent(context, LoginVerifyWebActivity.class);
        return intentWeb;
    }

    public void showLoginSmsVerifyDownDialog(Activity activity, long smsCount) {
        // The three verify dialogs differ only in the dialog class passed to
        // LoginVerifyBaseDialog.showDialog along with smsCount.
        LoginVerifyBaseDialog.showDialog(LoginSmsVerifyDownDialog.class, activity, smsCount);
    }

    public void showLoginHwVerifyDialog(Activity activity, long smsCount) {
        LoginVerifyBaseDialog.showDialog(LoginHwVerifyDialog.class, activity, smsCount);
    }

    public void showLoginMobileCodeVerifyDialog(Activity activity, long smsCount) {
        LoginVerifyBaseDialog.showDialog(LoginMobileCodeVerifyDialog.class, activity, smsCount);
    }

    /**
     * With no signed-in user this falls back to the login dialog and casts context to Activity, so
     * a non-Activity context throws ClassCastException there.
     */
    public void accompanyComplaint(Context context, long uid, String orderId, int role) {
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            long myUid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();
            String url = "http://testhd.example/h5/deer_zbase/index.html";
            // The test address is the default and is replaced only outside the test environment.
            if (!ArkValue.isTestEnv()) {
                url = "https://hd.example/h5/deer_zbase/index.html";
            }
            // uid goes out as lMasterUid and the signed-in user's own uid as uid. orderId is added
            // only when it is non-empty.
            String targetUrl = url + "?from=huya&role="+role+"&lMasterUid="+uid+ "&uid="+ myUid;
            if (!TextUtils.isEmpty(orderId)) {
                targetUrl += "&orderId=" + orderId;
            }
            KRBuilder builder = KRouter.build("web/web_container");
            builder.putString("title", "投诉");
            builder.putString("url", targetUrl);
            builder.putString("packageName", context.getPackageName());
            builder.putBoolean("isActivity", true);
            builder.putBoolean("allowRefresh", false);
            builder.putBoolean("allowShare", false);
            builder.navigate(context, 38);
        } else {
            alert((Activity) context , R.string.please_login_first);
        }
    }


    /**
     * Delegates straight to LoginRouter without checking login state, unlike loginAlert.
     */
    public void startLoginPage(Activity activity) {
        LoginRouter.INSTANCE.toLoginPage(activity);
    }
}
