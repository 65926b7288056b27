/*
 * Implements LaunchProxy by forwarding each call to the Launcher singleton. onHomePageCreate is
 * mapped to waitForFinish, so it can block the calling thread for up to Launcher's timeout.
 */
package com.duowan.ark.launch;

public class LaunchProxyImp implements LaunchProxy {
    @Override
    public boolean isPostFinished() {
        return Launcher.getInstance().isPostFinished();
    }

    @Override
    public void postRunnable(Runnable runnable, LaunchType launchType) {
        Launcher.getInstance().postRunnable(runnable, launchType);
    }

    @Override
    public void postFinish() {
        Launcher.getInstance().postFinish();
    }

    @Override
    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        Launcher.getInstance().setStateChangeListener(stateChangeListener);
    }

    @Override
    public boolean isImportantFinished() {
        return Launcher.getInstance().isImportantFinished();
    }

    @Override
    public void waitForFinish() {
        Launcher.getInstance().waitForFinish();
    }

    @Override
    public void init() {
        Launcher.getInstance().init();
    }

    /**
     * If postFinish has not run yet, waitForFinish calls it, so any later postRunnable is
     * rejected.
     */
    @Override
    public void onHomePageCreate() {
        // Returns at once when the splash already called postFinish.
        Launcher.getInstance().waitForFinish();
    }
}
