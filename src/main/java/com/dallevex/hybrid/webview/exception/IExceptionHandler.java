/*
 * Declares a single callback that is handed a Throwable to deal with.
 */
package com.dallevex.hybrid.webview.exception;

/*
 * 异常处理
 */
public interface IExceptionHandler {
    void exception(Throwable throwable);
}
