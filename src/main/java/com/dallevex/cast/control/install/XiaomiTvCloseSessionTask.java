/*
 * Asks the TV to close its session dialogue, marking it Installing while the request runs. A
 * failed request is only printed, and the TV is reset either way.
 */
package com.dallevex.cast.control.install;

import com.dallevex.cast.control.install.operate.OperateException;

import okhttp3.Request;

/**
 * 关闭电视上的会话对话框.
 */
class XiaomiTvCloseSessionTask implements Runnable {
    /**
     * Must be set before run; its key is the base of the request URL.
     */
    XiaomiTv xiaomiTv;

    @Override
    public void run() {
        xiaomiTv.state = Installable.State.Installing;
        Request request = new Request.Builder().url(xiaomiTv.key + "/phoneAppInstallV2?query=closeSessionDialogue").build();
        try {
            xiaomiTv.operator.execute4(request);
        } catch (OperateException e) {
            e.printStackTrace();
        } finally {
            xiaomiTv.reset();
        }
    }
}
