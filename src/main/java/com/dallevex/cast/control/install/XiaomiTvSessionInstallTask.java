/*
 * Checks a session id with the TV, then installs the TV's apk file through that session, reporting
 * to the TV's callback. The state is set to Installing before the check.
 */
package com.dallevex.cast.control.install;

import com.dallevex.cast.control.install.operate.OperateException;

import okhttp3.Request;

/**
 * 校验会话后用该会话上传并安装 apk.
 */
class XiaomiTvSessionInstallTask implements Runnable {
    String sessionId;
    XiaomiTv xiaomiTv;

    @Override
    public void run() {
        xiaomiTv.state = Installable.State.Installing;
        Request request = new Request.Builder()
                .url(xiaomiTv.key + "/phoneAppInstallV2?query=checkSessionId&session=" + sessionId).build();
        try {
            xiaomiTv.operator.execute4(request);
            // This is reached only if execute4 did not throw, so the session is always checked
            // before use.
            xiaomiTv.installWithSession(xiaomiTv.apkFile, sessionId, xiaomiTv.callback);
        } catch (OperateException e) {
            // Both the failure report and the reset run only when a callback is set.
            if (xiaomiTv.callback != null) {
                xiaomiTv.callback.onInstallFailed(xiaomiTv, e);
                xiaomiTv.reset();
            }
        }
    }
}
