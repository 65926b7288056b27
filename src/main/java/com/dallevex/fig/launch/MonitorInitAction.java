/*
 * Launch step that starts the monitor center service between a monitor start and a monitor end
 * display-time report.
 */
package com.dallevex.fig.launch;

import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class MonitorInitAction extends IAction {
    @Override
    public void afterAction() {
        super.afterAction();
        DisplayTimeHelper.getInstance().reportDisplayTimes("monitor", "end");
    }

    @Override
    public void beforeAction() {
        super.beforeAction();
        DisplayTimeHelper.getInstance().reportDisplayTimes("monitor", "start");
    }

    @Override
    public void run() {
        // ImageLoaderInitAction's callback reports to this same IMonitorCenter service.
        ServiceCenter.startService(IMonitorCenter.class);
    }
}
