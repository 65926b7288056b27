/*
 * Declares the JNI entry points into the native push service: one instance init method and static
 * calls to start, stop, configure and send requests. Every call throws UnsatisfiedLinkError unless
 * the native library has been loaded.
 */
package com.dallevex.mtp.pushsvc.jni;

public class NativeHelper {
	public native void nativeInit();

	public static native void nativeStart();

	public static native void startService();

	public static native void stopService();

	public static native void setAPIP(byte[] ip);

	public static native void setTestFlag();
	
	public static native void setCrashInfo(int crashFlag, int deviceId, byte[] uuid);

	public static native void setJNILogInfo(byte[] path, byte[] name);

    public static native void sendRequest(int taskType, byte[] data);
}
