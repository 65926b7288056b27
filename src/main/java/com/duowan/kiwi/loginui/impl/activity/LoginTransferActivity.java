/*
 * Sends the user through login before forwarding an intent passed in as a parcelable extra. On
 * each resume the extra is re-read. If the user is already logged in, the intent is started and
 * the activity finishes at once; otherwise LoginRouter opens the login flow. When that flow
 * returns a result, the intent is started only if login now succeeds, and the activity finishes
 * either way. A logout event also finishes it.
 */
package com.duowan.kiwi.loginui.impl.activity;

import android.content.ComponentName;
import android.content.Intent;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.dallevex.fig.activity.FigBaseActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@RouterPath(value = "login/transfer")
public class LoginTransferActivity extends FigBaseActivity {
    public Intent mPostIntent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            startPostIntent();
        }
        // Reached for any request or result code, so a failed or abandoned login still closes this
        // screen.
        finish();
    }

    private void startPostIntent() {
        if (mPostIntent == null) {
            return;
        }
        // Clears every URI grant flag, so the forwarded intent carries no read, write, persistable
        // or prefix URI permission grants.
        mPostIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        ComponentName target = mPostIntent.resolveActivity(getPackageManager());
        // The intent is started only if it resolves to an activity in this app's own package;
        // otherwise nothing is launched.
        if (target != null && getPackageName().equals(target.getPackageName())) {
            mPostIntent.setComponent(target);
            startActivity(mPostIntent);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing extra leaves mPostIntent null, and startPostIntent then returns without doing
        // anything.
        mPostIntent = getIntent().getParcelableExtra("key_post_intent");

        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()){
            startPostIntent();
            finish();
        } else {
            // The login result comes back through onActivityResult, which decides whether the
            // stored intent is started.
            LoginRouter.INSTANCE.login(this);
        }
    }
}
