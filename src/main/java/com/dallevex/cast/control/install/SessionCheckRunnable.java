/*
 * Sends the session id to the TV's session-check endpoint on the calling thread. If the TV accepts
 * it, the TV's pending file is uploaded and its pending callback is notified.
 */
package com.dallevex.cast.control.install;

import com.dallevex.cast.control.install.operate.OperateException;

import okhttp3.Request;

public class SessionCheckRunnable implements Runnable {
    public String sessionId;
    public XiaomiTv tv;

    @Override
    public void run() {
        tv.state = Installable.State.Installing;

        Request request = new Request.Builder()
                .url(tv.key + "/phoneAppInstallV2?query=checkSessionId&session=" + sessionId)
                .build();
        try {
            tv.operator.executeRequest(request);
            // The upload resets the state itself once it has finished.
            tv.uploadApk(tv.pendingFile, sessionId, tv.pendingCallback);
        } catch (OperateException e) {
            // The state is reset only when a callback was pending.
            if (tv.pendingCallback != null) {
                tv.pendingCallback.onFailure(tv, e);
                tv.resetState();
            }
        }
    }
}
