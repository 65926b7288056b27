/*
 * Activity whose only work on creation is to start the push service through PushMgr, logging
 * before and after the call. Any exception from starting is printed and logged instead of
 * propagating out of onCreate.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.os.Bundle;

import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.StringUtil;

public class KeepAliveActivity extends Activity {
    public static final String TAG = "KeepAliveActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            PushLog.getInstance().logError("KeepAliveActivity, onCreate: start pushservice from KeepAliveActivity.");
            // The second argument is passed as an empty string.
            PushMgr.getInstance().startPushService(this, "");
            PushLog.getInstance().logError("KeepAliveActivity, onCreate: has already start pushservice");
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.getInstance().logError("KeepAliveActivity.onCreate, exception:" + StringUtil.getExceptionMessage(e));
        }
    }
}
