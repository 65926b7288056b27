/*
 * Defines a Binder IPC contract for a push service with eleven operations, plus its two ends:
 * Stub, which a concrete subclass extends so incoming transactions are unpacked and dispatched to
 * its methods, and Proxy, which wraps a remote IBinder and packs each call into a Parcel. Both
 * ends share the DESCRIPTOR token and the TRANSACTION_ codes, so the write order in each Proxy
 * method must match the read order in the matching onTransact case. When transact returns false,
 * Proxy hands the call to a process-wide default implementation if one is set; Default is a no-op
 * implementation that can fill that role.
 */
package com.dallevex.mtp.pushsvc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Remote service stub interface definition
 */
public interface IPushSvc extends IInterface {

    /**
     * Receiving end: the subclass supplies the eleven operations, and onTransact maps each
     * transaction code to one of them. asBinder returns the stub itself, since it is its own
     * Binder.
     */
    abstract class Stub extends Binder implements IPushSvc {
        /**
         * Interface token written by every Proxy call and checked by every numbered Stub case; if
         * only one side changes it, each enforceInterface check fails.
         */
        private static final String DESCRIPTOR = "com.dallevex.mtp.pushsvc.IPushSvc";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface with that
            // descriptor returns this stub itself within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IPushSvc getDefaultImpl() {
            // Null until code assigns Proxy.sDefaultImpl; Proxy methods consult it only when
            // transact returns false.
            return Proxy.sDefaultImpl;
        }

        /**
         * Each numbered case checks the caller's interface token, reads the arguments in the exact
         * order the matching Proxy method wrote them, and calls the subclass method. It then
         * writes the no-exception marker before any result, so Proxy's readException-then-read
         * order lines up. Returning true tells Binder that the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION only asks for the descriptor, so this case does no
                    // token check and writes no exception marker.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    // enforceInterface throws a SecurityException when the token the caller wrote
                    // differs from DESCRIPTOR, so a mismatched client never reaches getVersion.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getVersion();
                    reply.writeNoException();
                    // The int result follows the no-exception marker, and Proxy.getVersion reads
                    // them in that same order.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_appRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // createByteArray returns null when the sender wrote a null array, so
                    // appRegister may receive null content.
                    byte[] _arg1 = data.createByteArray();
                    appRegister(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appDeregister: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    appDeregister(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appBind: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read order int, String, byte[], int flag, String, byte[] mirrors
                    // Proxy.appBind; swapping two reads would shift every later argument or
                    // misread their types.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    byte[] _arg2 = data.createByteArray();
                    // Booleans travel as ints: any nonzero value becomes true, matching the 1 or 0
                    // that Proxy writes.
                    boolean _arg3 = (0 != data.readInt());
                    String _arg4 = data.readString();
                    byte[] _arg5 = data.createByteArray();
                    appBind(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appUnbind: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    byte[] _arg2 = data.createByteArray();
                    boolean _arg3 = (0 != data.readInt());
                    appUnbind(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null token from the subclass is written as a null string, and
                    // Proxy.getToken reads it back as null.
                    String _result = getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_test: {
                    data.enforceInterface(DESCRIPTOR);
                    test();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTag: {
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArrayList returns null when the sender wrote a null list.
                    java.util.List<String> _arg0 = data.createStringArrayList();
                    byte[] _arg1 = data.createByteArray();
                    String _arg2 = data.readString();
                    boolean _arg3 = (0 != data.readInt());
                    setTag(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_delTag: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<String> _arg0 = data.createStringArrayList();
                    byte[] _arg1 = data.createByteArray();
                    delTag(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportPushDeviceInfoToPsr: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    byte[] _arg1 = data.createByteArray();
                    reportPushDeviceInfoToPsr(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportPushMsgStatInfosToPsr: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // The three longs are read as timestamp, uid, appid, the order Proxy writes
                    // them.
                    long _arg1 = data.readLong();
                    long _arg2 = data.readLong();
                    long _arg3 = data.readLong();
                    String _arg4 = data.readString();
                    reportPushMsgStatInfosToPsr(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder.onTransact, which handles the other
                    // system transactions.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Calling end: each operation obtains two Parcels, writes DESCRIPTOR and then its
         * arguments, and calls transact with flags 0 so it waits for the reply. Both Parcels are
         * recycled in finally, whether the call returns or throws.
         */
        public static class Proxy implements IPushSvc {
            /**
             * Process-wide fallback shared by every Proxy; it is read through Stub.getDefaultImpl
             * and used only when transact returns false.
             */
            public static IPushSvc sDefaultImpl;
            /**
             * Remote binder that every call goes through; Proxy has no constructor that sets it,
             * so it must be assigned before the first call.
             */
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not the proxy itself.
                return mRemote;
            }

            /**
             * Get Remote service version
             * @return version
             * @throws RemoteException throws if an IPC error happens
             */
            @Override
            public int getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
                    // A false status with a default set hands the whole call to sDefaultImpl, and
                    // the reply is never read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    // readException rethrows any exception recorded on the stub side; it must come
                    // before readInt because the stub wrote the no-exception marker first.
                    _reply.readException();
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Register for an app
             * @param appId app identity
             * @param content extra data
             * @throws RemoteException throws an IPC error happens
             */
            @Override
            public void appRegister(int appId, byte[] content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    // writeByteArray accepts null, and the stub reads it back as null.
                    _data.writeByteArray(content);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_appRegister, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().appRegister(appId, content);
                        // This return skips readException, because the remote reply was not used.
                        return;
                    }
                    // Void calls still read the reply, so remote exceptions reach the caller as
                    // exceptions.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Deregister for an app
             * @param appId app identity
             * @throws RemoteException throws an IPC error happens
             */
            @Override
            public void appDeregister(int appId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_appDeregister, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().appDeregister(appId);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Bind an app user
             * @param appId app identity
             * @param bizUuid app user
             * @param ipv6Supported is IPV6 supported
             * @param content extra data
             * @throws RemoteException throws if an IPC error happens
             */
            @Override
            public void appBind(int appId, String bizName, byte[] bizUuid, boolean ipv6Supported, String apnName,
                                byte[] content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    _data.writeString(bizName);
                    _data.writeByteArray(bizUuid);
                    // The flag is sent as 1 or 0, and the stub decodes any nonzero value as true.
                    _data.writeInt(ipv6Supported ? 1 : 0);
                    _data.writeString(apnName);
                    _data.writeByteArray(content);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_appBind, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().appBind(appId, bizName, bizUuid, ipv6Supported, apnName, content);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Unbind an app user
             * @param appId app identity
             * @param bizUid app user
             * @param ipv6Supported is IPV6 supported
             * @throws RemoteException throws if an IPC error happens
             */
            @Override
            public void appUnbind(int appId, String bizName, byte[] bizUid, boolean ipv6Supported) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same first four fields and order as appBind, without apnName and content.
                    _data.writeInt(appId);
                    _data.writeString(bizName);
                    _data.writeByteArray(bizUid);
                    _data.writeInt(ipv6Supported ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_appUnbind, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().appUnbind(appId, bizName, bizUid, ipv6Supported);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Get device token
             * @return the token
             * @throws RemoteException throws if an IPC error happens
             */
            @Override
            public String getToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getToken, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getToken();
                    }
                    _reply.readException();
                    // Null when the service's getToken returned null.
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Calls test() in the remote service
             * @throws RemoteException throws if an IPC error happens
             */
            @Override
            public void test() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments and no result; only a remote exception or the fallback path is
                    // observable to the caller.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_test, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().test();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends tags, content, token and the IPv6 flag in that order; a null tags list is
             * written so that the stub reads it back as null.
             */
            @Override
            public void setTag(java.util.List<String> tags, byte[] content, String token, boolean ipv6Supported)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(tags);
                    _data.writeByteArray(content);
                    _data.writeString(token);
                    _data.writeInt(ipv6Supported ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setTag, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setTag(tags, content, token, ipv6Supported);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same tags and content layout as setTag, without the token and the flag.
             */
            @Override
            public void delTag(java.util.List<String> tags, byte[] content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(tags);
                    _data.writeByteArray(content);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_delTag, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().delTag(tags, content);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes appId and then the device info bytes, matching the stub's readInt then
             * createByteArray.
             */
            @Override
            public void reportPushDeviceInfoToPsr(int appId, byte[] deviceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(appId);
                    _data.writeByteArray(deviceInfo);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_reportPushDeviceInfoToPsr, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reportPushDeviceInfoToPsr(appId, deviceInfo);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * timestamp, uid and appid share one type, so passing them in the wrong order is
             * caught by neither the compiler nor the Parcel; the stub simply receives swapped
             * values.
             */
            @Override
            public void reportPushMsgStatInfosToPsr(String pushTaskId, long timestamp, long uid, long appid, String status)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pushTaskId);
                    _data.writeLong(timestamp);
                    _data.writeLong(uid);
                    _data.writeLong(appid);
                    _data.writeString(status);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_reportPushMsgStatInfosToPsr, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reportPushMsgStatInfosToPsr(pushTaskId, timestamp, uid, appid, status);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, which is 1, so getVersion is 1 and
         * reportPushMsgStatInfosToPsr is 11. Proxy and Stub both dispatch on these constants, so
         * inserting a code in the middle renumbers every later one, and a caller and a service
         * that disagree on the numbers would run the wrong method.
         */
        static final int TRANSACTION_getVersion = (FIRST_CALL_TRANSACTION);
        static final int TRANSACTION_appRegister = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_appDeregister = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_appBind = (FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_appUnbind = (FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_getToken = (FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_test = (FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_setTag = (FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_delTag = (FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_reportPushDeviceInfoToPsr = (FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_reportPushMsgStatInfosToPsr = (FIRST_CALL_TRANSACTION + 10);
    }

    /**
     * Implementation that does nothing
     */
    class Default implements IPushSvc {
        /**
         * Every void operation does nothing and every query returns an empty value: getVersion 0,
         * getToken null, asBinder null. With no Binder of its own, this object can only be called
         * in-process, for example as Proxy.sDefaultImpl.
         */
        @Override
        public void appBind(int appId, String bizName, byte[] bizUid, boolean ipv6Supported, String apnName,
                            byte[] content) throws RemoteException {}

        @Override
        public void appDeregister(int appId) throws RemoteException {}

        @Override
        public void appRegister(int appId, byte[] content) throws RemoteException {}

        @Override
        public void appUnbind(int appId, String bizName, byte[] bizUid, boolean ipv6Supported) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void delTag(java.util.List<String> tags, byte[] content) throws RemoteException {}

        @Override
        public String getToken() throws RemoteException {
            // Callers that fall back to this implementation must handle a null token.
            return null;
        }

        @Override
        public int getVersion() throws RemoteException {
            // Returns 0 whatever the real service version is.
            return 0;
        }

        @Override
        public void reportPushDeviceInfoToPsr(int appId, byte[] deviceInfo) throws RemoteException {}

        @Override
        public void reportPushMsgStatInfosToPsr(String pushTaskId, long timestamp, long uid, long appid, String status)
                throws RemoteException {}

        @Override
        public void setTag(java.util.List<String> tags, byte[] content, String token, boolean ipv6Supported)
                throws RemoteException {}

        @Override
        public void test() throws RemoteException {}
    }


    /**
     * The eleven operations carried by Stub and Proxy, declared in the same order as their
     * transaction codes; any of them can throw RemoteException when the IPC fails.
     */
    int getVersion() throws RemoteException;
    void appRegister(int appId, byte[] content) throws RemoteException;
    void appDeregister(int appId) throws RemoteException;
    void appBind(int appId, String bizName, byte[] bizUid, boolean ipv6Supported, String apnName, byte[] content) throws RemoteException;
    void appUnbind(int appId, String bizName, byte[] bizUid, boolean ipv6Supported) throws RemoteException;
    String getToken() throws RemoteException;
    void test() throws RemoteException;
    void setTag(java.util.List<String> tags, byte[] content, String token, boolean ipv6Supported) throws RemoteException;
    void delTag(java.util.List<String> tags, byte[] content) throws RemoteException;
    void reportPushDeviceInfoToPsr(int appId, byte[] deviceInfo) throws RemoteException;
    void reportPushMsgStatInfosToPsr(String pushTaskId, long timestamp, long uid, long appid, String status) throws RemoteException;
}
