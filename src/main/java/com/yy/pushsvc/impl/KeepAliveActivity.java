/*
 * Activity whose onCreate passes itself to GTServiceManager, initialises PushMgr with a null
 * second argument and empty strings, then initialises PushReporter and reports a start-success
 * metric and event.
 */
package com.yy.pushsvc.impl;

import android.app.Activity;
import android.os.Bundle;

import com.igexin.sdk.GTServiceManager;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

public class KeepAliveActivity extends Activity {
    private static final String TAG = "KeepAliveActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // All the calls share one try, so an exception is logged and swallowed, and any report
        // after the failing call is skipped.
        try {
            GTServiceManager.getInstance().onActivityCreate(this);
            PushLog.inst().log(TAG + ", onCreate: start pushservice from KeepAliveActivity.");
            PushMgr.getInstace().init(this,null,"","","");
            PushLog.inst().log(TAG + ", onCreate: has already start pushservice");
            PushReporter.getInstance().init(this);
            PushReporter.getInstance().newReportReturnCodeToMetrics("GeTuiStartActivityState", "StartActivitySuccess");
            PushReporter.getInstance().newReportSucEvtToHiido(0,"StartActivityEventId",null);
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.inst().log(TAG + ".onCreate, exception:" + StringUtil.exception2String(e));
        }
    }
}
