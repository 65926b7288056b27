/*
 * On the first broadcast the process receives, marks WakeUpHelper as initialized and runs its
 * auto-start check; every later broadcast only logs its action. The flag lives only in memory, so
 * a new process runs the check again.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.util.PushLog;

public class WakeUpReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!WakeUpHelper.getInstance().isInitialized()) {
      WakeUpHelper.getInstance().markInitialized();
      WakeUpHelper.getInstance().checkServiceAutoStart();
      PushLog.getInstance().logError(
        "WakeUpReceiver.onReceive init intent action=" + (intent != null ? intent.getAction()
          : "null"));
      return;
    }
    PushLog.getInstance().logError(
      "WakeUpReceiver.onReceive broadcast intent action=" + (intent != null ? intent.getAction()
        : "null"));
  }
}
