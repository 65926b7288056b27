/*
 * Wraps FigConfigUtil.restartApp in a Runnable so a restart can be passed wherever a Runnable is
 * accepted.
 */
package com.dallevex.fig.util;

final class RestartAppRunnable implements Runnable {
    @Override
    public void run() {
        FigConfigUtil.restartApp();
    }
}
