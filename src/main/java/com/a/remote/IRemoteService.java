/*
 * Declares a binder interface in the usual Android stub-and-proxy shape. An abstract Binder
 * subclass offers a static native conversion from IBinder, and a nested proxy implements the
 * interface with native methods.
 */
package com.a.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Remote service interface.
 */
public interface IRemoteService extends IInterface {

    abstract class RemoteServiceStub extends Binder implements IRemoteService {

        /**
         * Cast an IBinder object into an IRemoteService interface.
         */
        public native static IRemoteService asInterface(IBinder obj);

        public static class RemoteServiceProxy implements IRemoteService {

            /**
             * call is declared only on the proxy, not on IRemoteService, so callers need the proxy
             * type to reach it.
             */
            public native String call(String nameAndVersion, String iden, String method);

            @Override
            public native IBinder asBinder();
        }
    }
}
