/*
 * Keeps one shared connector, reached through SingletonHolder.INSTANCE, whose request, bind and
 * requestToken methods and service-connection callbacks are all native. The Java side only holds
 * the remote interface, two cached strings and a lock object as public fields.
 */
package com.a.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.a.remote.IRemoteService;

/**
 * 通道请求封装
 */
public class RemoteServiceConnector {

    public IRemoteService service = null;

    public String cachedId = null;
    public String cachedToken = null;

    public final Object lock = new Object();

    /**
     * Because request is synchronized, calls on the shared instance run one at a time, locked on
     * the instance itself and not on the lock field.
     */
    public native synchronized String request(Context context, String payload);

    public native boolean bind(Context context);

    public final native String requestToken(Context context, String iden);

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public native void onServiceConnected(ComponentName className, IBinder iservice);

        @Override
        public native void onServiceDisconnected(ComponentName arg0);
    };

    /**
     * The private constructor makes SingletonHolder the only place an instance is created.
     */
    private RemoteServiceConnector() {
    }

    /**
     * Class initialization creates INSTANCE once, on first access to this holder, not when the
     * outer class loads.
     */
    public static class SingletonHolder {
        public static final RemoteServiceConnector INSTANCE = new RemoteServiceConnector();
    }
}
