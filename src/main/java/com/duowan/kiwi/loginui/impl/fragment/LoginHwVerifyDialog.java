/*
 * Verifies with a hardware code. The title uses the hardware-verify string, the resend button is
 * hidden, and the entered code goes with mUid to the login module's hwVerify. The TAG matches the
 * class simple name, which showDialog uses as the fragment tag.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.loginui.impl.R;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class LoginHwVerifyDialog extends LoginVerifyBaseDialog {

    public static final String TAG = "LoginHwVerifyDialog";

    @Override
    public void submitVerifyCode(String verifyCode) {
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().hwVerify(mUid, verifyCode);
    }

    @Override
    public void setupViews(TextView title, Button resend) {
        title.setText(R.string.verify_hardware);
        resend.setVisibility(View.GONE);
    }

    @Override
    public String getVerifyTag() {
        return LoginHwVerifyDialog.TAG;
    }
}
