/*
 * A service that calls LogcatMgr.startLogcatThread on each start command that has a non-null
 * intent. Binding is not supported. It returns START_NOT_STICKY, so the system does not recreate
 * it after killing it.
 */
package com.duowan.logcat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.duowan.ark.util.KLog;

public class LogcatService extends Service {
    public static String TAG = "LogcatService";
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String cmd = intent.getStringExtra("cmd")+ "";
            intent.getIntExtra("args",0);
            cmd = cmd.trim();
            LogcatMgr.startLogcatThread();
            KLog.debug(TAG,"intent="+intent);
        }
        return START_NOT_STICKY;
    }
}
