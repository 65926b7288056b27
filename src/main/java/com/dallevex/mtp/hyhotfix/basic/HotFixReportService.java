/*
 * An IntentService that reports a patch event for a rule, taking both from the intent's extras and
 * the user fields from the HotFixSdk singleton. Events 0 and 1 are sent with callbacks that only
 * log, so their outcome is never stored. Every other event goes through
 * HotFixManager.reportResult, which saves the result in preferences.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.app.IntentService;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

/**
 * 上报相关记录
 */
public class HotFixReportService extends IntentService {
    public static final String EXTRA_RULEID = "extra_ruleid";
    public static final String EXTRA_EVENT = "extra_event";

    public HotFixReportService() {
        super(HotFixReportService.class.getName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing rule id reads as 0 and a missing event as -1; -1 is not one of the two events
        // sent directly, so it is passed to HotFixManager.
        final int ruleId = intent.getIntExtra(EXTRA_RULEID, 0);
        final int event = intent.getIntExtra(EXTRA_EVENT, -1);
        // Reads the singleton without a null check, so HotFixSdk.init must already have run in
        // this process.
        UserId user = new UserId();
        user.lUid = HotFixSdk.getInstance().uid;
        user.sGuid = HotFixSdk.getInstance().guid;
        user.sHuYaUA = HotFixSdk.getInstance().huyaUserAgent;

        if (isDownloadEvent(event)) {
            NS.get(HotFixWupApi.class).reportMobileUpdateResult(
                    HotFixWupHelper.buildMobileUpdateReq(getApplicationContext(), user, ruleId, event))
                    .enqueue(new NSCallback<Object>() {
                        @Override
                        public void onError(NSException e) {
                            MTPApi.LOGGER.debug("HotFixReportService", "reportMobileUpdateResult.onError", e);
                        }

                        @Override
                        public void onResponse(NSResponse<Object> response) {
                            MTPApi.LOGGER.debug("HotFixReportService", "reportMobileUpdateResult.onResponse");
                        }

                        @Override
                        public void onCancelled() {
                            MTPApi.LOGGER.debug("HotFixReportService", "reportMobileUpdateResult.onCancelled");
                        }
                    });
        } else {
            HotFixManager.reportResult(this, user, ruleId, event);
        }
    }

    private boolean isDownloadEvent(int event) {
        return event == 0 || 1 == event;
    }
}
