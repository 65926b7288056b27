/*
 * Holds a lazily created shared instance and a static initialized flag that WakeUpReceiver uses to
 * run its start-up check once per process. checkServiceAutoStart only logs whether CommonHelper
 * reports push as enabled. Because the flag is static, every instance sees the same value.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLog;

public class WakeUpHelper {

  public static WakeUpHelper instance;

  public static boolean initialized;

  public static WakeUpHelper getInstance() {
    if (null == instance) {
      instance = new WakeUpHelper();
    }
    return instance;
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void markInitialized() {
    initialized = true;
  }

  public void checkServiceAutoStart() {
    if (!CommonHelper.isPushEnabled()) {
      PushLog.getInstance().logError("WakeUpHelper.setServiceAutoStart will not restart");
      return;
    }
    PushLog.getInstance().logError("WakeUpHelper.setServiceAutoStart will restart");
  }
}
