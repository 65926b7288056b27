/*
 * Triggers a dynamic config query when a broadcast arrives while the network is connected, unless
 * network monitoring has been switched off in DynamicConfigUtils.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {
  public boolean skipFirst = false;

  @Override
  public void onReceive(Context context, Intent intent) {
    // The first broadcast each receiver instance gets is ignored whatever its content; only later
    // ones can trigger a query.
    if (!skipFirst) {
      skipFirst = true;
      return;
    }

    if (DynamicConfigUtils.networkMonitorClosed) {
      MTPApi.LOGGER.info("NetBroadcastReceiver", "network restore but close networkmonitor");
      return;
    }

    if (DynamicConfigUtils.isNetworkConnected(context)) {
      MTPApi.LOGGER.info("NetBroadcastReceiver", "network restore connected queryDynamicConfig");
      DynamicConfigManager.getInstance().queryDynamicConfig();
    }
  }
}
