/*
 * Base class for launch steps: done() runs beforeAction, run and afterAction on the calling
 * thread, and both hooks do nothing by default.
 */
package com.dallevex.fig.launch;

import android.content.Context;

public abstract class IAction implements Runnable {
    public Context mContext;

    public IAction(){
    }
    public IAction(Context context) {
        mContext = context;
    }

    public void beforeAction() {
    }

    public void afterAction() {
    }

    public final void done() {
        beforeAction();
        run();
        afterAction();
    }
}
