/*
 * Listens for one push message type and, when a version-0 auth message arrives, opens the
 * verification page at the URL it carries, unless such a page is already on top. onStart registers
 * this object with the transmit service's push service, so onCastPush receives nothing until the
 * service has been started.
 */
package com.duowan.kiwi.base.login.verification;

import com.duowan.HYUDB.UnionAuthPushMsg;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.ui.IVerificationActivity;
import com.duowan.kiwi.base.login.util.LoginRouter;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class VerificationCodeService extends AbsXService implements IPushWatcher,IVerificationCodeModule {
    public static final String TAG = "VerificationCodeService";

    @Override
    public void onCastPush(int method, Object response) {
        // Any push other than 10220054 falls through the switch and is ignored.
        switch (method){
            case 10220054:
                KLog.info(TAG,"receive Virification Code");
                UnionAuthPushMsg push = (UnionAuthPushMsg) response;
                // A message with any version other than 0 is dropped without routing.
                if (push.version == 0){
                    if(BaseApp.gStack.topActivity() instanceof IVerificationActivity){
                        return;
                    }
                    LoginRouter.INSTANCE.verification(BaseApp.gContext, push.authUrl);
                }
                break;
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        ITransmitService transmitService = ServiceCenter.getService(ITransmitService.class);
        transmitService.pushService().register(this, 10220054, UnionAuthPushMsg.class);
        KLog.info(TAG,"start Virification");
    }
}
