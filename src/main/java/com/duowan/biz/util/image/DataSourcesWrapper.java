package com.duowan.biz.util.image;

import com.duowan.ark.util.KLog;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Blocks the calling thread briefly to turn an asynchronous DataSource into a return value or a
 * thrown exception.
 */
public class DataSourcesWrapper {

    /**
     * Subscribes to the data source and waits at most 60 ms for a result.
     * Rethrows the failure cause if the data source reported one.
     */
    @Nullable
    public static <T> T awaitFinalResult(DataSource<T> dataSource) throws Throwable {
        // One count: the final result, a failure or a cancellation releases the wait. Later
        // countDown calls on a zero latch do nothing.
        final CountDownLatch latch = new CountDownLatch(1);
        final ValueHolder<T> valueHolder = new ValueHolder<>();
        final ValueHolder<Throwable> errorHolder = new ValueHolder<>();
        dataSource.subscribe(
                new DataSubscriber<T>() {
                    @Override
                    public void onCancellation(DataSource<T> dataSource) {
                        latch.countDown();
                    }

                    @Override
                    public void onNewResult(DataSource<T> dataSource) {
                        if (!dataSource.isFinished()) {
                            // intermediate result: keep waiting for the final one.
                            return;
                        }
                        try {
                            valueHolder.value = dataSource.getResult();
                        } finally {
                            latch.countDown();
                        }
                    }

                    @Override
                    public void onFailure(DataSource<T> dataSource) {
                        try {
                            errorHolder.value = dataSource.getFailureCause();
                        } finally {
                            latch.countDown();
                        }
                    }

                    @Override
                    public void onProgressUpdate(DataSource<T> dataSource) {}

                },
                new Executor() {
                    //在回调所在线程直接执行
                    @Override
                    public void execute(Runnable command) {
                        command.run();
                    }
                });
        KLog.debug("KThreadPoolExecutor", "waitForFinalResult CountDownLatch await! latch=%s",latch );
        // The await result is not checked. If no callback arrives within 60 ms, the method returns
        // null instead of throwing.
        latch.await(60, TimeUnit.MILLISECONDS);
        KLog.debug("KThreadPoolExecutor", "waitForFinalResult CountDownLatch ,after 60ms to release! latch=%s",latch );
        // A failure takes precedence over any stored value.
        if (errorHolder.value != null) {
            throw errorHolder.value;
        }
        return valueHolder.value;
    }

    /**
     * The private constructor still lets the enclosing class create holders; code outside it
     * cannot.
     */
    public static class ValueHolder<T> {
        @Nullable public T value = null;

        private ValueHolder() {}
    }
}
