/*
 * Passes the ApplicationLike to a shared wrapper singleton and then asks it to initialise Tinker;
 * the setter must run first.
 */
package com.dallevex.fig.launch;

import com.tencent.tinker.entry.ApplicationLike;

public class TinkerInitAction extends IAction {

    public final ApplicationLike applicationLike;

    public TinkerInitAction(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    @Override
    public void run() {
        TinkerInitActionWrapper.getInstance().setApplicationLike(applicationLike);
        TinkerInitActionWrapper.getInstance().initTinker();
    }
}
