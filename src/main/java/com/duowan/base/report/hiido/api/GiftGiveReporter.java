/*
 * Delays click actions, then sends each one's category and label as an event to the report module
 * taken from the service center.
 */
package com.duowan.base.report.hiido.api;

import com.duowan.base.report.monitor.api.ClickAction;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class GiftGiveReporter extends DelayReporter<ClickAction> {
    @Override
    public void report(ClickAction clickAction) {
        ServiceCenter.getService(IReportModule.class).event(clickAction.eventCategory, clickAction.eventLabel);
    }
}
