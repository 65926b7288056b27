/*
 * Launch step that holds an Application as its context; its run method does no work.
 */
package com.dallevex.fig.launch;

import android.app.Application;

public class MtpBaseAction extends IAction {
    public MtpBaseAction(Application context) {
        this.mContext = context;
    }

    @Override
    public void run() {
    }
}
