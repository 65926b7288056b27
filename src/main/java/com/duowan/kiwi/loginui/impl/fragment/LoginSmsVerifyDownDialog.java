/*
 * Verifies with a code sent by SMS and provides a resend button driven by a countdown timer.
 * Tapping resend disables the button, shows the sending text and asks the login module to send a
 * code for mUid. When the send-success event arrives on the main thread, the timer starts. Each
 * tick shows the remaining seconds, and the timer's exit re-enables the button with the resend
 * text. The timer is also placed in the base field so the base onDismiss resets it.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.helper.AutoExitTimer;
import com.duowan.kiwi.loginui.impl.R;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginSmsVerifyDownDialog extends LoginVerifyBaseDialog {

    public static final String TAG = "LoginSmsVerifyDownDialog";

    /**
     * This field hides the base mTimer, so the same timer is also assigned to the base field,
     * which the base onDismiss stops.
     */
    public AutoExitTimer mTimer = new AutoExitTimer();

    {
        // Field initializers and instance initializers run in source order, so mTimer is already
        // created when it is copied here.
        super.mTimer = mTimer;
    }

    @Override
    public void submitVerifyCode(String verifyCode) {
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().smsDownVerify(mUid, verifyCode);
    }

    @Override
    public void setupViews(TextView title, final Button resend) {
        title.setText(R.string.verify_sms);
        resend.setVisibility(View.VISIBLE);
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSmsCode(resend);
            }
        });
        // The listener is set when the views are created, so the callbacks always refer to the
        // inflated resend button.
        mTimer.setListener(new AutoExitTimer.TimerListener() {
            @Override
            public void onExit() {
                resend.setEnabled(true);
                resend.setText(R.string.resend_verify_code);
            }

            @Override
            public void onTick(long time) {
                // The millisecond value is divided down to whole seconds, for example 4500 ms
                // shows as 4.
                resend.setText(getResourceSafely().getString(R.string.send_verify_code_duration, (int) (time / 1000)));
            }

            @Override
            public void onAlert() {

            }
        });
    }

    public final void requestSmsCode(final Button resend) {
        // The button stays disabled with the sending text until the timer exits, and the timer
        // starts only after a send-success event.
        resend.setEnabled(false);
        resend.setText(R.string.sending_msg);
        ServiceCenter.getService(ILoginComponent.class).getLoginModule().requestSmsVerify(mUid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRequestSmsSuccess(EventLogin.SendSmsSuccess event) {
        mTimer.start(1);
    }

    @Override
    public String getVerifyTag() {
        return LoginSmsVerifyDownDialog.TAG;
    }
}
