/*
 * Receives the result of Umeng registration and feeds it into PushMgr. On success the token is
 * reported, stored as the non-system third-party token and dispatched; the push type is set to
 * Umeng and a pending service start is run only when isManufactureChannel finds no vendor channel
 * in use. On failure the error code and message are reported and logged.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import android.os.Build;

import com.dallevex.mtp.pushsvc.CommonHelper;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.umeng.message.IUmengRegisterCallback;

public class PushUmengRegisterCallBack implements IUmengRegisterCallback {

    public final boolean isManufactureChannel(){
        // Vendor checks run in the order Xiaomi, HUAWEI, Oppo, Meizu, Vivo, and the first match
        // returns true; any exception thrown while checking yields false.
        try {
            if (PushMgr.isXiaomiSupported()
                    && Build.MANUFACTURER.equals("Xiaomi")
                    && PushMgr.getInstance().xiaomiAppId != null
                    && PushMgr.getInstance().xiaomiAppKey != null
                    && PushMgr.getInstance().xiaomiEnabled) {
                return true;
            } else if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")
                    && PushMgr.getInstance().huaweiEnabled
                    && PushMgr.getInstance().isHuaweiChannel(PushMgr.getInstance().mAppContext)){
                return true;

            }else if (PushMgr.getInstance().isOppoChannel(PushMgr.getInstance().mAppContext)
                    && !PushMgr.getInstance().getSwitchValue("oppo", PushMgr.getInstance().getDbHelper()).equals("off")) {
                return true;

            }else if (PushMgr.getInstance().isMeizuChannel(PushMgr.getInstance().mAppContext)) {
                return true;

            }else if (PushMgr.getInstance().isVivoChannel(PushMgr.getInstance().mAppContext)) {
                return true;

            }

        } catch (Exception e) {
            PushLog.getInstance().log("PushUmengRegisterCallBack" + ".isManufactureChannel, exception:" + e.toString());
            e.printStackTrace();
           return false;
        }

        return false;
    }
    //注册成功会触发onSuccess(String deviceToken)方法，得到deviceToken即友盟的消息凭证
    @Override
    public void onSuccess(String deviceToken) {

        PushLog.getInstance().log("PushUmengRegisterCallBack" + " get Umeng token success!");

        // The registration outcome is reported only from the main process, as judged by
        // PushMgr.isSubProcess on the app context.
        if (!PushMgr.isSubProcess(PushMgr.getInstance().mAppContext))
        {
            TokenRegisterState.getInstance().report("Umeng", true, null, null, "200");
        }
        PushMgr.getInstance().umengRegistered = true;

        // When a vendor channel is active it keeps its push type; otherwise Umeng becomes the push
        // type both in PushMgr and in what CommonHelper saves.
        if (isManufactureChannel()) {
            PushLog.getInstance().log("PushUmengRegisterCallBack" + " dont set umeng type.");
        } else {
            PushMgr.getInstance().pushType = "Umeng";
            CommonHelper.savePushType( "Umeng");
        }

        // The token is stored as bytes in the platform default charset before it is logged and
        // dispatched.
        PushMgr.getInstance().setThirdTokenForNonSys(deviceToken.getBytes());
        PushLog.getInstance().log("PushUmengRegisterCallBack" + " mThirdTokenForNonSys = " + deviceToken);

        NotificationDispatcher.getInstance().dispatchToken(PushMgr.getInstance().mAppContext, "Umeng", deviceToken);

        // isManufactureChannel is evaluated a second time here; the service is started only if a
        // start is pending, the service is not yet started and no vendor channel applies.
        if (!isManufactureChannel()){
            if (PushMgr.getInstance().pendingStart) {
                if (!PushMgr.getInstance().serviceStarted) {
                    PushMgr.getInstance().startPushService();
                }
            }
        }
    }

    @Override
    public void onFailure(String s, String errorMessage) {
        // Failures report code 210 against 200 for success, passing the SDK's error code and
        // message through to the report.
        if (!PushMgr.isSubProcess(PushMgr.getInstance().mAppContext))
        {
            TokenRegisterState.getInstance().report("Umeng", false, s, errorMessage, "210");
        }
        PushLog.getInstance().log("PushUmengRegisterCallBack" + " get Umeng token failed!");
        PushLog.getInstance().log("PushUmengRegisterCallBack" + " onFailure errcode=" + s);
        PushLog.getInstance().log("PushUmengRegisterCallBack" + " onFailure errcode=" + errorMessage);
    }
}
