/*
 * Class initialization loads a native library and calls createLogger. The class also declares a
 * native log-level setter and a factory for an empty ILog.
 */
package com.dallevex.ai.misc;

public class FaceLog
{

    static{
        System.loadLibrary("huya_face");
        FaceLog.createLogger();
    }

    public interface ILog{

    }

    public static native void nativeSetLogLevel(int logLevel);

    public static ILog createLogger() {
        ILog log = new ILog() {};
        return log;
    }
}
