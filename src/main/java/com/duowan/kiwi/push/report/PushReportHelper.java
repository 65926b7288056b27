package com.duowan.kiwi.push.report;

import android.app.Activity;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.duowan.kiwi.push.IPushReportHelper;
import com.duowan.kiwi.push.bean.PushReportBean;

/**
 * Remembers the push that started the app (its id rides on every report as push_id) and the push
 * whose click opened the next page, which stays tied to that page until it is destroyed.
 */
public class PushReportHelper extends AbsXService implements IPushReportHelper {

    private long mPushStartId;
    private PushReportBean mReportBean;
    private Activity mPushPage;

    @Override
    public synchronized void setFlag(PushReportBean reportBean) {
        mReportBean = reportBean;
        mPushPage = null;
    }

    @Override
    public synchronized long getPushStartId() {
        return mPushStartId;
    }

    @Override
    public synchronized void markPushClickStart(long pushStartId) {
        mPushStartId = pushStartId;
    }

    @Override
    public synchronized void onStart(Activity activity) {
        if (mReportBean != null && mPushPage == null) {
            mPushPage = activity;
        }
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public synchronized void onDestroy(Activity activity) {
        if (activity != null && activity == mPushPage) {
            mPushPage = null;
            mReportBean = null;
        }
    }
}
