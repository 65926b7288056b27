/*
 * Sends one blocking GET that closes the install-session dialogue on the TV object. The state is
 * marked as installing while the request runs.
 */
package com.dallevex.cast.control.install;

import com.dallevex.cast.control.install.operate.OperateException;

import okhttp3.Request;

public class CloseSessionRunnable implements Runnable {
    public XiaomiTv tv;

    @Override
    public void run() {
        tv.state = Installable.State.Installing;

        Request request = new Request.Builder()
                .url(tv.key + "/phoneAppInstallV2?query=closeSessionDialogue")
                .build();
        try {
            tv.operator.executeRequest(request);
        } catch (OperateException e) {
            e.printStackTrace();
        } finally {
            // This runs whether or not the request failed, so the pending file and callback are
            // always cleared.
            tv.resetState();
        }
    }
}
