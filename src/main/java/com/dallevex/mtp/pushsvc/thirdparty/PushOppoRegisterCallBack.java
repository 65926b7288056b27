/*
 * Receives HeyTap push registration results and hands each outcome to a new background thread. On
 * result code 0 the register ID is stored in PushMgr, reported as a success, and dispatched under
 * the "OPPO" label with PushMgr's context. Any other code only logs and reports a failure that
 * carries the code and message. The remaining callbacks are empty.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.dallevex.mtp.push.HuyaPushHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class PushOppoRegisterCallBack  implements ICallBackResultService
{
    @Override
    public void onRegister(final int i, final String s) {
        // Only code 0 counts as success: in this branch s is the register ID, while in the failure
        // branch it is logged as the message.
        if (i == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String tokenLog = "oppo:" + s;
                    PushLog.getInstance().logError("PushOppoRegisterCallBac " + tokenLog);
                    // The token is stored before reporting and dispatch here, and the dispatch
                    // reads PushMgr's context field, which must be set by the time this thread
                    // runs.
                    PushMgr.getInstance().setThirdPartyToken(s.getBytes());

                    PushLog.getInstance().logError("PushOppoRegisterCallBac.onRegister success, oppo registerId:" + s);
                    HuyaPushHelper.reportPushPrivilege2(6, true, "");
                    NotificationDispatcher.getInstance().dispatchToken(PushMgr.getInstance().context, "OPPO", s);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushLog.getInstance().logError("PushOppoRegisterCallBac.onRegister fail, oppo code:" + i + ", msg = " + s);
                    HuyaPushHelper.reportPushPrivilege2(6, false, "oppo code:" + i + ", msg = " + s);
                }
            }).start();
        }
    }

    @Override
    public void onUnRegister(int i) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSetPushTime(int i, String s) {

    }
};
