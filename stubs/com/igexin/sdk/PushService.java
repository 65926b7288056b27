/*
 * Stand-in for the GeTui push SDK (not served; an outside push service, not rebuilt): no GeTui
 * service runs here, so no client id or message ever arrives.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
