/*
 * Ref tracing contract: getRef and getCref supply the ref strings that ReportContentUtil puts into
 * reports, and recordClick logs a click label with its ref.
 */
package com.duowan.base.report.tool;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public interface IHuyaRefTracer {

    String getCref();

    void recordClick(String click, String ref);

    String getRef();

    abstract class RefClickListener implements View.OnClickListener, RefLabel {
        @Override
        public void onClick(View v) {
            KLog.pause();
            ServiceCenter.getService(IReportDelayerModule.class).pause();
            // KLog and the report delayer are paused first, then the click is recorded under the
            // fixed ref "直播间", and only then does the subclass handler run.
            ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().recordClick(getLabel(), "直播间");
            onRefClick(v);
        }

        public abstract void onRefClick(View view);

    }

    interface RefLabel {

        String getLabel();
    }

    public  class CRefConstants {

    }

    class RefClickHelper {

    }
}
