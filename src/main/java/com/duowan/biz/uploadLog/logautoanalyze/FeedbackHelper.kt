/*
 * Lazily reads the FEEDBACK_APP_ID meta-data value and caches it in mFeedbackId; an empty cache
 * triggers another read.
 */
package com.duowan.biz.uploadLog.logautoanalyze

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.ResourceUtils

object FeedbackHelper {
    var mFeedbackId = ""

    fun getAppId(): String {
        if (mFeedbackId.isEmpty()) {
            mFeedbackId = ResourceUtils.getMetaValue(BaseApp.gContext, "FEEDBACK_APP_ID", "YOUR_FEEDBACK_APP_ID")
        }
        return mFeedbackId
    }
}
