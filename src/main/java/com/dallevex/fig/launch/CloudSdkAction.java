/*
 * Launch step that runs CloudSdkModule.init between a cloudsdk start and a cloudsdk end
 * display-time report, because IAction.done() calls beforeAction, run and afterAction in that
 * order.
 */
package com.dallevex.fig.launch;

import com.duowan.biz.report.monitor.util.DisplayTimeHelper;

public class CloudSdkAction extends IAction {
    @Override
    public void afterAction() {
        super.afterAction();
        DisplayTimeHelper.getInstance().reportDisplayTimes("cloudsdk", "end");
    }

    @Override
    public void beforeAction() {
        super.beforeAction();
        DisplayTimeHelper.getInstance().reportDisplayTimes("cloudsdk", "start");
    }

    @Override
    public void run() {
        CloudSdkModule.init();
    }
}
