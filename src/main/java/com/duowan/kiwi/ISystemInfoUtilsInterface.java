/*
 * Defines a Binder interface for reading system info, as text or bytes, and a device id across
 * processes. Stub is extended by the serving side: onTransact reads the transaction code, checks
 * the interface token, calls the matching method and writes its result into the reply. Proxy is
 * the calling side: it writes the token, sends the matching code through remote and reads the
 * reply back. Default answers every call with null.
 */
package com.duowan.kiwi;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISystemInfoUtilsInterface extends IInterface {
    String getSystemInfo() throws RemoteException;

    String getDeviceId() throws RemoteException;

    byte[] getSystemInfoBytes() throws RemoteException;

    abstract class Stub extends android.os.Binder implements com.duowan.kiwi.ISystemInfoUtilsInterface {
        private static final java.lang.String DESCRIPTOR = "com.duowan.kiwi.ISystemInfoUtilsInterface";

        /**
         * Both sides must agree on these codes; reordering them makes a Proxy call reach the wrong
         * method on a Stub.
         */
        static final int TRANSACTION_getSystemInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_getDeviceId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getSystemInfoBytes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);


        public Stub() {
            // Registers this object with its descriptor in Binder, so a lookup by DESCRIPTOR in
            // the same process gets this object back.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISystemInfoUtilsInterface getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }

        @java.lang.Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int
                flags) throws android.os.RemoteException {
            switch (code) {
                // Answers Binder's standard descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getSystemInfo: {
                    // Throws SecurityException when the caller's token names a different
                    // interface, so mismatched clients fail before the method runs.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getSystemInfo();
                    // writeNoException goes before the result because Proxy calls readException
                    // before reading it; the write order here must mirror the read order there.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDeviceId: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getDeviceId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSystemInfoBytes: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = this.getSystemInfoBytes();
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        public static class Proxy implements com.duowan.kiwi.ISystemInfoUtilsInterface {
            /**
             * No constructor sets it; callers must assign the remote binder before any call, or
             * the call throws NullPointerException.
             */
            public android.os.IBinder remote;

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public java.lang.String getSystemInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous, so the reply is filled when transact
                    // returns. A false status with a defaultImpl set hands the call to that object
                    // instead.
                    boolean _status = remote.transact(Stub.TRANSACTION_getSystemInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSystemInfo();
                    }
                    // Rethrows any exception the service wrote into the reply, then reads the
                    // string.
                    _reply.readException();
                    _result = _reply.readString();

                } finally {
                    // Recycles both parcels on every exit, including the defaultImpl return and
                    // thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getDeviceId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getDeviceId();
                    }
                    _reply.readException();
                    _result = _reply.readString();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public byte[] getSystemInfoBytes() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_getSystemInfoBytes, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getSystemInfoBytes();
                    }
                    _reply.readException();
                    // Gives null when the service wrote a null array.
                    _result = _reply.createByteArray();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Static and shared by every Proxy; null unless assigned, in which case the fallback
             * is skipped.
             */
            public static ISystemInfoUtilsInterface defaultImpl;
        }

    }

    /**
     * Returns null for every call and from asBinder, so it is backed by no Binder.
     */
    class Default implements ISystemInfoUtilsInterface {
        @java.lang.Override
        public java.lang.String getSystemInfo() throws android.os.RemoteException {
            return null;
        }

        @java.lang.Override
        public java.lang.String getDeviceId() throws android.os.RemoteException {
            return null;
        }

        @Override
        public byte[] getSystemInfoBytes() throws RemoteException {
            return null;
        }

        @java.lang.Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
