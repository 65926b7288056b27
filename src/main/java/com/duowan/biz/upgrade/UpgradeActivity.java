/*
 * Hosts the upgrade dialog. Each onResume asks NewUpgradeDialog to show on this activity, and an
 * UpgradeDialogDismiss event finishes the activity. Event registration made in onCreate is undone
 * in onDestroy.
 */
package com.duowan.biz.upgrade;

import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.activity.FigBaseActivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class UpgradeActivity extends FigBaseActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.info("UpgradeActivity", "upgrade with UpgradeActivity");
        ArkUtils.register(this);

    }

    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    public void onResume() {
        super.onResume();
        NewUpgradeDialog.showInstance(this);
    }

    /**
     * PostThread runs this on the posting thread, so finish() is called from wherever the
     * dismissal was posted.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onUpgradeDialogDismiss(UpgradeEvent.UpgradeDialogDismiss event) {
        finish();
    }
}
