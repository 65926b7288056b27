/*
 * Defers YY protocol work until the network service reports ready, then runs it on the
 * YyProtoThread handler once the SDK module is initialised. runOrQueue either stacks the runnable,
 * or posts a task that initialises the SDK and flushes the stack and then posts the runnable.
 * onNsInitialed only sets nsinited, so stacked work waits for the next runOrQueue call that takes
 * the posting branch.
 */
package com.duowan.kiwi.sdkproxy.yy;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.IYYProtoSdkModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.concurrent.atomic.AtomicBoolean;

public class YyProtoIniter extends AbsXService implements IYyProtoIniter {

    public static final String TAG = "YyProtoIniter";

    /**
     * These flags are static, so SDK initialisation and network readiness are shared by every
     * instance.
     */
    public static AtomicBoolean inited = new AtomicBoolean(false);
    public static AtomicBoolean nsinited = new AtomicBoolean(false);

    // Queues the runnable until the network service is ready, unless forced to run now
    public final void runOrQueue(final Runnable runnable, boolean mainThread) {
        if (!nsinited.get() && !mainThread) {
            mLoginBlcokStack.enqueue(runnable);
        } else {
            YyProtoThread.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ensureInited();
                    mLoginBlcokStack.flush2();
                }
            });
            if (runnable != null) {

                // Posted after the flush task on the same handler, so stacked runnables run before
                // this one.
                YyProtoThread.getHandler().post(runnable);
            }
        }
    }

    public static void ensureInited() {
        initSdkModule();
    }

    public static void initSdkModule() {
        if (inited.get()) {
            return;
        }
        // The flag is set before calling init, so an init that throws is not retried on later
        // calls.
        inited.set(true);
        IYYProtoSdkModule iyyProtoSdkModule = ServiceCenter.getService(IYYProtoSdkModule.class);
        try {
            iyyProtoSdkModule.init();
        } catch (java.lang.SecurityException se) {
            KLog.error(TAG, se);
            inited.set(true);
        }
    }

    @Override
    public void initYyProtoAndPost(Runnable runnable) {
        runOrQueue(runnable, false);
    }

    public LoginBlockStack mLoginBlcokStack = new LoginBlockStack();

    @Override
    public void onNsInitialed() {
        nsinited.getAndSet(true);
    }
}
