/*
 * Verifies with a mobile code. The title uses the phone-verify string, the resend button is
 * hidden, and the entered code goes with mUid to the login module's mobileCodeVerify. The TAG
 * equals the class simple name, which is the tag showDialog uses.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.loginui.impl.R;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class LoginMobileCodeVerifyDialog extends LoginVerifyBaseDialog {

    public static final String TAG = "LoginMobileCodeVerifyDialog";

    @Override
    public void submitVerifyCode(String verifyCode) {
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().mobileCodeVerify(mUid, verifyCode);
    }

    @Override
    public void setupViews(TextView title, Button resend) {
        title.setText(R.string.verify_phone);
        resend.setVisibility(View.GONE);
    }

    @Override
    public String getVerifyTag() {
        return LoginMobileCodeVerifyDialog.TAG;
    }
}
