/*
 * Defers a callback until a view has a size. measureView runs it at once when the view already has
 * one. Otherwise runOnPreDraw registers a pre-draw listener that fires the callback on the first
 * frame where width and height are both non-zero, then unregisters itself. Each listener is
 * tracked in an OnPreDrawListenerCleanup, whose clean() detaches pending listeners and runs their
 * callbacks then.
 */
package com.dallevex.hybrid.react.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactViewHelper {
    public static final String TAG = "ReactViewHelper";

    public synchronized static void measureView(@NonNull OnPreDrawListenerCleanup cleanup, @NonNull View target, @NonNull Runnable call) {
        int width = target.getWidth();
        int height = target.getHeight();
        // The callback waits only when both sides are zero, so a 0x50 view runs it immediately.
        if (width == 0 && height == 0) {
            ReactLog.info(TAG, "wait onPreDraw1 until target size is not 0");
            runOnPreDraw(cleanup, target, call);
        } else {
            call.run();
        }
    }

    public synchronized static void runOnPreDraw(@NonNull OnPreDrawListenerCleanup cleanup, @NonNull View target, @NonNull Runnable call) {
        final OnPreDrawListener listener = new OnPreDrawListener() {
            @Override
            public void cleanup() {
                // Reached through clean(): the callback still runs although the view never reached
                // a size.
                ReactLog.info(TAG, "onPreDraw2 auto cleanup");
                try {
                    ViewTreeObserver observer = target.getViewTreeObserver();
                    observer.removeOnPreDrawListener(this);
                    call.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onPreDraw() {
                int width = target.getWidth();
                int height = target.getHeight();
                if (width != 0 && height != 0) {
                    ReactLog.info(TAG, "onPreDraw2 target view size is not 0");
                    // Leaving the tracking list first keeps a later clean() from running the
                    // callback a second time.
                    cleanup.mListeners.remove(this);
                    ViewTreeObserver observer = target.getViewTreeObserver();
                    observer.removeOnPreDrawListener(this);
                    call.run();
                }
                // Returning true lets every frame proceed.
                return true;
            }
        };

        cleanup.add(listener);
        target.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public static class OnPreDrawListenerCleanup implements Cleanup {
        public final List<OnPreDrawListener> mListeners = Collections.synchronizedList(new ArrayList<OnPreDrawListener>());

        public void add(OnPreDrawListener listener) {
            synchronized (mListeners) {
                // Duplicate adds are ignored, so each listener is cleaned once.
                if (!mListeners.contains(listener)) mListeners.add(listener);
            }
        }

        @Override
        public boolean clean() {
            synchronized (mListeners) {
                for (OnPreDrawListener listener : mListeners) {
                    listener.cleanup();
                }
                mListeners.clear();
                return true;
            }
        }
    }

    public interface OnPreDrawListener extends ViewTreeObserver.OnPreDrawListener {
        void cleanup();
    }
}
