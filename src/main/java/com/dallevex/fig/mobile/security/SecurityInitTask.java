/*
 * Gathers device identifiers from DeviceFingerprintSDK and the logged-in uid, then registers a
 * result listener on ScriptEngine. It initializes the engine with these values and starts it only
 * when init returns true. Any exception along the way is swallowed, so run() always returns
 * normally and the engine may stay unstarted.
 */
package com.dallevex.fig.mobile.security;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.mobile.security.script.ScriptEngine;
import com.dallevex.mobile.security.script.ScriptResultListener;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.security.DeviceFingerprintSDK;

/**
 * 安全加固初始化+运行策略任务
 */
public final class SecurityInitTask implements Runnable {

    @Override
    public void run() {
        try {
            String cdid = DeviceFingerprintSDK.getInstance().getCdid();
            String sdid = DeviceFingerprintSDK.getInstance().getSdid();
            String commId = "5192";
            String mid = DeviceFingerprintSDK.getInstance().getMid();
            String guid = DeviceFingerprintSDK.getInstance().getGuid();
            String network = DeviceFingerprintSDK.getInstance().getNetwork();
            long uid = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid();

            // The listener is in place before init and startRun. Only injection warnings are acted
            // on; success and failure results are ignored.
            ScriptEngine.getInstance().setScriptResultListener(new ScriptResultListener() {
                @Override
                public void success(String command) {
                }

                @Override
                public void failed(String errorMessage) {
                }

                @Override
                public void injectionWarning() {
                    // The static field is read when the warning arrives, so a listener set on
                    // MobileSecurity after this task ran is still notified.
                    if (MobileSecurity.onInjectListener != null) {
                        MobileSecurity.onInjectListener.onInjectionWarning();
                    }
                }
            });
            if (ScriptEngine.getInstance().init(cdid, sdid, commId, mid, guid, network, uid)) {
                ScriptEngine.getInstance().startRun();
            }
        } catch (Exception e) {
        }
    }
}
