/*
 * Registers the feedback service with the component kit, so callers reach it through the
 * IFeedbackModule interface. Each report call goes straight to FaqReport with its arguments
 * unchanged.
 */
package com.duowan.kiwi.feedback.impl;

import android.app.Activity;

import com.duowan.base.report.tool.IProgressListener;
import com.duowan.kiwi.feedback.api.IFeedbackModule;
import com.duowan.kiwi.feedback.impl.config.FaqReport;
import com.dallevex.oak.componentkit.service.AbsXService;

public class FeedbackModule extends AbsXService implements IFeedbackModule {
    @Override
    public void report(final Activity activity, final String type, final String content, final IProgressListener listener,
                       final Boolean isP2p, final Long ayyuid, final Long anchorId, final String yy, final String name, final String sessionID) {
       // Every argument is passed through as given, including null IDs and flags, which FaqReport
       // treats as absent fields.
       FaqReport.reportFeedback(activity, type, content, listener, isP2p, ayyuid, anchorId, yy, name, sessionID);
    }
}
