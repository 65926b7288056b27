/*
 * Keeps one manager, built on the application context, that binds to DownloadService and holds the
 * service instance once the in-process binder arrives. A failed bind or an unexpected disconnect
 * schedules another bind after 500 ms. Failed binds count toward a limit of three retries, while
 * retries after a disconnect are not counted.
 */
package com.duowan.kiwi.services.downloadservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Utils;

public class DownloadServiceManager {
    /**
     * @brief 与Service的相关联后，用于访问相关的类
     */
    public DownloadService service = null;

    /**
     * @brief 单例
     */
    public static DownloadServiceManager instance = null;

    public Context context;

    public DownloadServiceManager(Context context) {
        this.context = context;
    }

    public static DownloadServiceManager getInstance()  {
        if (instance == null) {
            instance = new DownloadServiceManager(BaseApp.gContext);
        }

        return instance;
    }
    /**
     * @brief 与Service的连接类
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            KLog.info(this, "service connected");
            // Only an in-process ServiceBinder is accepted, and a successful connection resets the
            // retry counter.
            if (service instanceof DownloadService.ServiceBinder) {
                DownloadServiceManager.this.service = ((DownloadService.ServiceBinder) service).getService();
                retryCount = 0;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            KLog.info(this, "Service has unexpectedly disconnected");
            service = null;
            retryAfterDisconnect();
        }
    };

    /**
     * @brief 绑定到这个服务
     */
    public void bindToService() {
        try {
            Intent serviceIntent = new Intent(context, DownloadService.class);

            // 服务未运行时先启动服务
            if (!Utils.isServiceRunning(context, DownloadService.class.getName())) {
                context.startService(serviceIntent);
            }

            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // retryCount climbs 0, 1, 2, 3, so a failing bind is retried three times before giving
            // up.
            if (retryCount < RETRY_COUNT_MAX) {
                KLog.error("connect service fail, retry count = " + retryCount);
                retryCount++;
                postRetry();
            } else {
                KLog.error("connect service failed after retry 3 times, DownloadService connect fail");
            }
        }
    }

    //重连服务次数
    public int retryCount;
    private final int RETRY_COUNT_MAX = 3;

    //断开后重新连接
    private void retryAfterDisconnect() {
        postRetry();
    }

    public final void postRetry() {
        // new Handler() uses the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bindToService();
            }
        }, 500);
    }


    /**
     * @brief 卸载服务
     */
    public void unbindFromService() {
        // unbindService does not trigger onServiceDisconnected, so no retry follows a deliberate
        // unbind.
        if (service != null) {
            context.unbindService(serviceConnection);
            service = null;
        }
    }
}
