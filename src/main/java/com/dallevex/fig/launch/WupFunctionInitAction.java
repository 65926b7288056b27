/*
 * Runs KiwiWupFunction initialization as a launch step, reporting "initwup" display-time markers,
 * "start" before run and "end" after it.
 */
package com.dallevex.fig.launch;

import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.duowan.biz.wup.KiwiWupFunction;

public class WupFunctionInitAction extends IAction {

    @Override
    public void run() {
        KiwiWupFunction.init();
    }

    @Override
    public void beforeAction() {
        DisplayTimeHelper.getInstance().reportDisplayTimes("initwup", "start");
    }

    @Override
    public void afterAction() {
        DisplayTimeHelper.getInstance().reportDisplayTimes("initwup", "end");
    }
}
