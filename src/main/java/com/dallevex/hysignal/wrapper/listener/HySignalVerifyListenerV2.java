/*
 * Callback reporting an authentication result with a success flag, a code and a message.
 */
package com.dallevex.hysignal.wrapper.listener;

public interface HySignalVerifyListenerV2 {
    /**
     * 鉴权结果回调
     *
     * @param isSuc 鉴权是否成功
     */
    public void onVerifyResult(boolean isSuc, int code, String msg);
}
