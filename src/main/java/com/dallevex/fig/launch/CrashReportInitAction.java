/*
 * Launch step that builds the crash manager from the process type, the stored context and the
 * crash type, then installs it through CrashFactory.setInstance.
 */
package com.dallevex.fig.launch;

import android.content.Context;

import com.duowan.ark.app.Constant;
import com.duowan.biz.report.monitor.util.DisplayTimeHelper;
import com.duowan.kiwi.crashreport.CrashFactory;

public class CrashReportInitAction extends IAction {
    /**
     * Set once in the constructor and passed unchanged to CrashFactory.createCrashMgr.
     */
    public final int crashType;
    public CrashReportInitAction(Context context,int crashType) {
        super(context);
        this.crashType = crashType;
    }
    @Override
    public void afterAction() {
        // Display times are reported only when the process type is 1, and other processes skip
        // both reports.
        if (Constant.getProcessType() == 1) {
            DisplayTimeHelper.getInstance().reportDisplayTimes("crashreport", "end");
        }
    }

    @Override
    public void beforeAction() {
        if (Constant.getProcessType() == 1) {
            DisplayTimeHelper.getInstance().reportDisplayTimes("crashreport", "start");
        }
    }

    @Override
    public void run() {
        CrashFactory.setInstance(CrashFactory.createCrashMgr(Constant.getProcessType(), mContext, crashType));
    }
}
