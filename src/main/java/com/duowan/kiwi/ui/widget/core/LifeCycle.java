package com.duowan.kiwi.ui.widget.core;

import android.content.res.Configuration;

/**
 * The activity lifecycle as a view sees it. Creating one registers it with the activity, which
 * then calls each step on it.
 */
public abstract class LifeCycle {

    public LifeCycle(AbsLifeCycleViewActivity activity) {
        activity.addLifeCycle(this);
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onConfigurationChanged(Configuration newConfig);
}
