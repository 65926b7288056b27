/*
 * Process-wide counter of channel page fragments that callers raise and lower, and report as a
 * string event through the report module obtained from the service center.
 */
package com.duowan.kiwi.ui.channelpage.cellfragment;

import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class ReportFragmentNumberManager {
    private static ReportFragmentNumberManager sReportFragmentNumberManager;

    private static final String FRAGMENT_NUMBER_REPORT_TAG = "ChannelPage/Fragment/Number/Version3";
    private ReportFragmentNumberManager() {
        sFragmentNumber = 0;
    }

    private int sFragmentNumber = 0;

    /**
     * Created lazily on first call; synchronization keeps concurrent first calls from building two
     * instances.
     */
    public static synchronized ReportFragmentNumberManager instance() {
        if (sReportFragmentNumberManager == null) {
            sReportFragmentNumberManager = new ReportFragmentNumberManager();
        }
        return sReportFragmentNumberManager;
    }

    public synchronized void onChannelPageFragmentIncrease() {
        sFragmentNumber++;
    }

    public synchronized void onChannelPageFragmentDecrease() {
        // No lower bound: a decrease without a matching increase drives the count negative, for
        // example from 0 to -1.
        sFragmentNumber--;
    }

    public void doChannelPageFragmentNumberReport() {
        ServiceCenter.getService(IReportModule.class).event(FRAGMENT_NUMBER_REPORT_TAG, String.valueOf(sFragmentNumber));
    }
}
