/*
 * Callbacks that deliver response data tagged with its sequence id, plus log text.
 */
package com.sydarel.inter;

public interface IIHuyaAuthMgrCallBack {
    /**
     * 回复回调的数据
     */
    public void onReceiveCallBack(final long seqId, String data);

    /**
     * 日志回调到外部
     */
    public void log(final String log);
}
