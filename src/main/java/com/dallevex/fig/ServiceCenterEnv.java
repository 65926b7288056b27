/*
 * Adapts service-center diagnostics to the app: each message is formatted, extended with the call
 * stack from FigApplicationProxy.formatCallStack and logged as an error. In debuggable builds it
 * then throws the message from a new, separately named thread, so the uncaught exception surfaces
 * there while the calling thread keeps running.
 */
package com.dallevex.fig;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.IEnv;

public class ServiceCenterEnv implements IEnv {

    private final FigApplicationProxy mProxy;

    public ServiceCenterEnv(FigApplicationProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void log(String template, Object... args) {
        // Called from here, formatCallStack skips its own frames and this one, so the stack starts
        // at the service-center code that reported the problem.
        String msg = String.format(template, args) + " crashStack:\n" + mProxy.formatCallStack();
        KLog.error(msg);

        // 调试包在独立线程抛出异常
        if (ArkValue.debuggable()) {
            // Throwing on a fresh thread leaves the caller's thread unaffected; the exception goes
            // to that thread's uncaught-exception handler.
            Thread thread = new Thread(() -> throwRuntime(msg));
            thread.setName("serviceCenterCrashThread");
            thread.start();
        }
    }

    @Override
    public void logError(Throwable tr, String template, Object... args) {
        String msg = String.format(template, args) + " crashStack:\n" + mProxy.formatCallStack();
        KLog.error(msg, tr);

        if (ArkValue.debuggable()) {
            Thread thread = new Thread(() -> throwRuntimeWithCause(msg, tr));
            thread.setName("serviceCenterCrashThread");
            thread.start();
        }
    }

    @Override
    public boolean isSnapshot() {
        return ArkValue.isSnapshot();
    }

    /**
     * Kept as a static helper so the thrown exception has a fixed frame naming its origin.
     */
    public static void throwRuntime(String msg) {
        throw new RuntimeException(msg);
    }

    public static void throwRuntimeWithCause(String msg, Throwable cause) {
        throw new RuntimeException(msg, cause);
    }
}
