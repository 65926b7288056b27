/*
 * Loads a native library at class initialization, then stores a new, empty ILog implementation in
 * a static field.
 */
package com.dallevex.ai.misc;

public class FaceLogger {

  public interface ILog {
  }

  private static ILog logger;

  private static ILog createLogger(){
    return new FaceLogger.ILog(){
    };
  }

  private static native void nativeSetLogLevel(int logLevel);

  static {
    System.loadLibrary("huya_face");
    logger = createLogger();
  }


  private static int logLevel = 4;
}
