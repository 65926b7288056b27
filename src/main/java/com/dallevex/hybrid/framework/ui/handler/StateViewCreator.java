/*
 * Holds one process-wide callback that builds error and loading views inside a given container. It
 * starts as a default whose two methods do nothing. A setter swaps in a real callback, and a
 * getter returns whichever one is current.
 */
package com.dallevex.hybrid.framework.ui.handler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class StateViewCreator {

    public interface IStateViewCallback {

        void createErrorView(ViewGroup container, Object state);

        void createLoadingView(ViewGroup container, Object state);
    }

    /**
     * Lets getStateViewCallback return an object before any setter call, though both of its
     * methods leave the container untouched.
     */
    private static IStateViewCallback sStateViewCallback = new IStateViewCallback() {
        @Override
        public void createErrorView(ViewGroup container, Object state) {

        }

        @Override
        public void createLoadingView(ViewGroup container, Object state) {

        }
    };

    public static void setStateViewCallback(@NonNull IStateViewCallback callback) {
        // Replaces the shared callback for every later getStateViewCallback caller.
        sStateViewCallback = callback;
    }

    @NonNull
    public static IStateViewCallback getStateViewCallback() {
        return sStateViewCallback;
    }

}
