package com.dallevex.cast.control.install.callback;

import com.dallevex.cast.control.install.operate.OperateException;

/**
 * Receives the outcome of a launch: either success with no data, or failure with an
 * OperateException.
 */
public interface LaunchCallback {
    void onLaunched();

    void onLaunchFailed(OperateException e);
}
