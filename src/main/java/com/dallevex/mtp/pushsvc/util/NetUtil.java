/*
 * Reports the device's current connection as an ENetworkState from the system ConnectivityManager,
 * and isNetworkAvailable reduces that state to yes or no. A null context, any exception, or a
 * connection that is neither mobile nor wifi all come back as NET_DISABLE.
 */
package com.dallevex.mtp.pushsvc.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil
{
  public static ENetworkState getNetworkState(Context context)
  {
    try
    {
      if (context == null)
      {
        PushLog.getInstance().logError("NetUtil.getNetworkState context is null");
        return ENetworkState.NET_DISABLE;
      }
      ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // With no active network the check ends here, before the per-type lookups.
      if (connectivitymanager.getActiveNetworkInfo() == null)
        return ENetworkState.NET_DISABLE;
      // Mobile is checked first, so it wins when both report connected.
      NetworkInfo networkinfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      NetworkInfo networkinfo1 = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if((networkinfo != null) && (networkinfo.isConnected())) {
        return ENetworkState.MOBILE;
      }
      if((networkinfo1 != null) && (networkinfo1.isConnected())) {
        return ENetworkState.WIFI;
      }
      // Reached when an active network exists but is neither type; it still counts as unavailable.
      PushLog.getInstance().logError("NetUtil.getNetworkState net state is neither mobile nor wifi");
      return ENetworkState.NET_DISABLE;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return ENetworkState.NET_DISABLE;
  }

  public static boolean isNetworkAvailable(Context context)
  {
    // True only for WIFI or MOBILE, since getNetworkState returns nothing else besides
    // NET_DISABLE.
    return getNetworkState(context) != ENetworkState.NET_DISABLE;
  }

  public enum ENetworkState
  {
    NET_DISABLE,
    WIFI,
    MOBILE,
    ERROR;

    ENetworkState()
    {
    }
  }

  public enum ENetworkAccess {
    ACCESS, REJECT, UNKNOWN;

    ENetworkAccess() {
    }
  }
}
