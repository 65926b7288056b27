/*
 * Adapts an Activity host to the UiHelper base. It exposes the host's framework FragmentManager
 * and, when the activity is created, sets a BaseActivity's annotated layout and runs inject. It
 * also turns the home menu item into a back press. BaseActivity builds one instance per activity,
 * calls onActivityCreate from its own onCreate after super.onCreate, and sends options items
 * through onMenuItemSelected first.
 */
package com.duowan.ark.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.MenuItem;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Deprecated
public class ActivityHelper extends UiHelper<Activity> {

    public ActivityHelper(Activity host) {
        super(host);
    }


    @Override
    public FragmentManager getFragmentManager() {
        return host.getFragmentManager();
    }

    @Override
    public Object getHost() {
        return host;
    }

    /**
     * Only a BaseActivity supplies a layout id, and 0 means it has no IAActivity annotation, so no
     * view is set here. inject runs after the content view is set, and the elapsed milliseconds
     * are logged.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        long current = System.currentTimeMillis();
        if (host instanceof BaseActivity) {
            int viewId = ((BaseActivity) host).getContentViewId();
            if (viewId != 0) {
                host.setContentView(viewId);
            }
        }
        inject(Activity.class.getName());
        KLog.info(Activity.class.getName() + "ActivityHelper timeMark: " + (System.currentTimeMillis() - current));
    }

    @SensorsDataInstrumented
    public boolean onMenuItemSelected(MenuItem item) {
        // Home (the up arrow) becomes a back press. If onBackPressed throws, the exception goes to
        // ArkUtils.crashIfDebug and the host is then finished. Returning true stops further
        // handling, while other items return false so BaseActivity passes them to the superclass.
        if (item.getItemId() == android.R.id.home) {
            try {
                host.onBackPressed();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "onOptionsItemSelected crashed");
                host.finish();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        } else {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return false;
        }
    }


}
