package com.dallevex.fig.util;

/**
 * Runnable that restarts the app by calling FigConfigUtil.restartApp when run.
 */
public final class RestartAppRunnable2 implements Runnable {

    @Override
    public final void run() {
        FigConfigUtil.restartApp();
    }
}
