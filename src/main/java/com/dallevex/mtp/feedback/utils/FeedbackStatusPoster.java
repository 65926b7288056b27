/*
 * Delivers IProgressListener callbacks on the Android main thread, so that worker threads can
 * report progress, success and failure without calling the listener themselves. Each post method
 * wraps one listener call in a Runnable and queues it on one shared main-looper Handler. It
 * returns at once without queuing anything when the listener is null.
 */
package com.dallevex.mtp.feedback.utils;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.mtp.feedback.api.IProgressListener;

public class FeedbackStatusPoster {

    /**
     * Created at class load and bound to the main looper, so each posted Runnable runs on the UI
     * thread in the order it was posted.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postProgress(final IProgressListener listener,
                                    final long progress,
                                    final long total) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress, total);
            }
        });
    }

    public static void postSuccess(final IProgressListener listener) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public static void postFail(final IProgressListener listener,
                                final int statusCode,
                                final String reason) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(statusCode, reason);
            }
        });
    }

    public static void postFailMessage(final IProgressListener listener,
                                       final String reason) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(reason);
            }
        });
    }

    /**
     * Unlike the post methods, this task has no null check, so listener must be set before run()
     * executes. Both fields are read when run() executes, not when the task is built.
     */
    public static final class LogFileSizeTooLargeTask implements Runnable {
        public IProgressListener listener;
        public long fileSize;

        @Override
        public void run() {
            listener.onLogFileSizeTooLarge(fileSize);
        }
    }
}
