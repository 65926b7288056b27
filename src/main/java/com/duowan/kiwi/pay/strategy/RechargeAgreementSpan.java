/*
 * Clickable text span that opens its url with its title through the spring board service. It reads
 * the three package-private fields only at click time.
 */
package com.duowan.kiwi.pay.strategy;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class RechargeAgreementSpan extends ClickableSpan {

    String url;
    String title;
    Activity activity;

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        // Navigation is skipped when activity is null or finishing, but the analytics click is
        // still recorded.
        if (!(activity == null || activity.isFinishing())) {
            ISpringBoard module = ServiceCenter.getService(ISpringBoard.class);
            module.jumpToWithParam(activity, url, title);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
