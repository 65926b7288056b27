/*
 * Provides Fresco's executors from the app's KHandlerThread pools, so image work runs on the app's
 * own threads. Local storage reads and writes, lightweight tasks and thumbnails all use the
 * IO-bound pool. Decoding and background work each have their own pool, and scheduled work runs on
 * one dedicated thread.
 */
package com.duowan.biz.util.image;

import com.duowan.ark.util.thread.KHandlerThread;
import com.facebook.imagepipeline.core.ExecutorSupplier;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CustomExecutor implements ExecutorSupplier {
    /**
     * Fetched once when a CustomExecutor is constructed and returned by every IO-related method.
     */
    public final Executor ioExecutor = KHandlerThread.getIoBoundThreadPool();

    public final Executor decodeExecutor = KHandlerThread.getDecodeThreadPool();

    public final Executor backgroundExecutor = KHandlerThread.getBackgroundThreadPool();

    /**
     * The same IO-bound pool as ioExecutor, not a separate one.
     */
    public final Executor lightweightExecutor = KHandlerThread.getIoBoundThreadPool();

    @Override
    public Executor forLocalStorageRead() {
        return ioExecutor;
    }

    @Override
    public Executor forLocalStorageWrite() {
        return ioExecutor;
    }

    @Override
    public Executor forDecode() {
        return decodeExecutor;
    }

    @Override
    public Executor forBackgroundTasks() {
        return backgroundExecutor;
    }

    /**
     * The served Fresco also schedules delayed background work; it gets a single thread of its own.
     */
    public final ScheduledExecutorService scheduledBackgroundExecutor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public ScheduledExecutorService scheduledExecutorServiceForBackgroundTasks() {
        return scheduledBackgroundExecutor;
    }

    @Override
    public Executor forLightweightBackgroundTasks() {
        return lightweightExecutor;
    }

    @Override
    public Executor forThumbnailProducer() {
        return ioExecutor;
    }
}
