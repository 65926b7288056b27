/*
 * Forwards adId, params, callBack and extraInfo unchanged to HyAdManagerInner.reportClick on the
 * running thread; all four fields must be set before run.
 */
package com.dallevex.adbusiness.toolbox;

import com.dallevex.adbusiness.HyAdParams;
import com.dallevex.adbusiness.IHyAdCallBack;

final class ReportClickTask implements Runnable {
    String adId;
    HyAdParams params;
    IHyAdCallBack callBack;
    Object extraInfo;

    @Override
    public void run() {
        HyAdManagerInner.reportClick(adId, params, callBack, extraInfo);
    }
}
