/*
 * Click listener that forwards a tap on the tips view to onTipsClick, then passes the view to the
 * analytics click tracker.
 */
package com.duowan.biz.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TipsHintHelper$1 implements View.OnClickListener {
    TipsHintHelper helper;

    TipsHintHelper$1(TipsHintHelper helper) {
        this.helper = helper;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        helper.onTipsClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
