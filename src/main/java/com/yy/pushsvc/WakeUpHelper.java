/*
 * Holds two process-wide flags behind a lazily created instance. Both flags are static, so every
 * instance shares them. mInit is set by setInit, and nothing in this class clears it.
 * setServiceAutoStart copies CommonHelper.getRestartFlag() as it is at the time of the call, and
 * resetServiceAutoStart clears that copy.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.PushLog;

public class WakeUpHelper {
    private static WakeUpHelper mInstance = null;
    private static boolean mInit = false;
    private static boolean mServiceAutoStart = false;

    private WakeUpHelper() {
    }

    public static WakeUpHelper instance() {
        if (mInstance == null) {
            mInstance = new WakeUpHelper();
        }
        return mInstance;
    }


    public void setInit() {
        mInit = true;
    }

    public boolean getInit() {
        return mInit;
    }

    /**
     * A snapshot: later changes to the restart flag are not seen until this is called again.
     */
    public void setServiceAutoStart() {
        boolean restartFlag = CommonHelper.getRestartFlag();
        if (restartFlag == false) {
            PushLog.inst().log("WakeUpHelper.setServiceAutoStart will not restart");
            mServiceAutoStart = false;
        } else {
            PushLog.inst().log("WakeUpHelper.setServiceAutoStart will restart");
            mServiceAutoStart = true;
        }
    }

    public void resetServiceAutoStart() {
        mServiceAutoStart = false;
    }

    public boolean getServiceAutoStart() {
        return mServiceAutoStart;
    }
}
