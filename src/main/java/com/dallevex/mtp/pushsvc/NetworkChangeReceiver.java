/*
 * On each network-change broadcast, asks HeytapPushManager for a registration, but only when
 * PushMgr holds no third-party token, the network is available, the device passes isOppoSupported,
 * and the stored "oppo" mode is not "off". Any exception from the request is logged and dropped.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.HeytapPushManager;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushLog.getInstance().logError("NetworkChangeReceiver.onReceive, network changed, check umengtoken.");
        // An existing third-party token ends the handling at once, so later network changes do not
        // request a registration again.
        if(PushMgr.getInstance().hasThirdPartyToken()) {
            return;
        } else {
            if(NetUtil.isNetworkAvailable(context) && PushMgr.getInstance().isOppoSupported(context)) {
                // Mode "off" for "oppo" skips registration. equals is called on the returned mode,
                // so getDbValue must not return null here.
                if(PushMgr.getInstance().getDbValue("oppo", PushMgr.getInstance().getDbHelper()).equals("off"))
                    return;
                PushLog.getInstance().logError( "NetworkChangeReceiver.onReceive, current oppo token is null, net is connected, call the getRegister");
                try {
                    // Reached only after every check above has passed; a failure is logged and is
                    // not retried here.
                    HeytapPushManager.getRegister();
                } catch (Exception e) {
                    PushLog.getInstance().logError( "NetworkChangeReceiver.onReceive, exception:" + e);
                }
            }
        }
    }


}
