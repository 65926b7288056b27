package com.duowan.ark.launch;

/**
 * Launch scheduling API; the only implementation shown forwards every call to the single Launcher.
 */
public interface LaunchProxy {
    boolean isPostFinished();

    void postRunnable(Runnable runnable, LaunchType launchType);

    void postFinish();

    void setStateChangeListener(StateChangeListener stateChangeListener);

    boolean isImportantFinished();

    void waitForFinish();

    void init();

    /** The home page is being created: the launch's important work must be done first. */
    void onHomePageCreate();
}
