/*
 * List feature that receives login and logout events on a background thread, logs them, and
 * forwards each to an optional ILoginEventListener as onLogin2 or onLogOut2. The listener can be
 * passed to the constructor or set later; until then, events are only logged.
 */
package com.duowan.kiwi.listline.feature;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.listframe.feature.AbsBaseFeature;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginFeature extends AbsBaseFeature {

    private static final String TAG = "LoginFeature";


    public LoginFeature() {
    }

    /**
     * Both callbacks run on the event bus background thread, so implementations must not touch
     * views directly.
     */
    interface ILoginEventListener {
        void onLogin2();
        void onLogOut2();
    }


    private ILoginEventListener mILoginEventListener;

    public LoginFeature(ILoginEventListener iLoginEventListener) {
        mILoginEventListener = iLoginEventListener;
    }

    public void setILoginEventListener(ILoginEventListener iLoginEventListener) {
        this.mILoginEventListener = iLoginEventListener;
    }


    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        KLog.debug(TAG, "Status Change:EventLogin.LoginOut");
        if (mILoginEventListener != null) {
            mILoginEventListener.onLogOut2();
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(EventLogin.LoginSuccess loginSuccess) {
        KLog.debug(TAG, "Status Change:onLogin EventLogin.LoginSuccess");

        if (mILoginEventListener != null) {
            mILoginEventListener.onLogin2();
        }
    }
}
