/*
 * Single-method callback that receives a thread together with a throwable reported as uncaught on
 * it.
 */
package com.dallevex.hybrid.webview.exception;

public interface IHYWebExceptionHandler {

    void uncaughtException(Thread thread, Throwable ex);

}
