/*
 * Receives GeTui SDK callbacks and forwards two of them into the app's push pipeline. A new client
 * id is handed to NotificationDispatcher as the GeTui token and recorded in TokenRegisterState as
 * a successful registration. A transparent message payload is decoded to a string and dispatched
 * as a notification. The remaining callbacks are empty, so service pids, online state, command
 * results and SDK-shown notification arrivals and clicks are ignored.
 */
package com.dallevex.mtp.pushsvc.services;

import android.content.Context;

import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.report.TokenRegisterState;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushGTIntentService extends GTIntentService {
  private static final String TAG = "PushGTIntentService";

  @Override
  public void onReceiveServicePid(Context context, int pid) {
  }

  @Override
  public void onReceiveClientId(Context context, String clientId) {
    PushLog.getInstance().log("PushGTIntentService, onReceiveClientId: clientId = " + clientId);
    NotificationDispatcher.getInstance().dispatchToken(context, "GeTui", clientId);
    // Records success with both error fields null and the fixed code "600"; the provider name
    // matches the one the token was dispatched under.
    TokenRegisterState.getInstance().addRegisterTokenState("GeTui", true, null, null, "600");
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    // A null payload becomes an empty string, so dispatch always gets a non-null string. The bytes
    // are decoded with the platform default charset.
    String payload = new String(msg.getPayload() == null ? "".getBytes() : msg.getPayload());
    PushLog.getInstance().log("PushGTIntentService.onReceiveMessageData: msg = " + new String(msg.getPayload() == null ? "".getBytes() : msg.getPayload()));
    // Dispatches under the fixed key "ClickedNotificationMsgID" with provider "GeTui".
    NotificationDispatcher.getInstance().dispatchNotificationString(context, "ClickedNotificationMsgID", "GeTui", payload);
  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
  }

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
  }
}
