/*
 * Callbacks a core component uses to send network bytes for a uid, deliver received messages by
 * id, and report logs.
 */
package com.sydarel.inter;

public interface IIHuyaAuthCoreCallBack {
    /**
     * 发送网络数据
     */
    public void sendNet(final long uid, final int IPAccrssId, final byte[] buffer);

    /**
     * 接收到消息后回调上去，
     */
    public void receiveMsg(final long msgId, final byte[] buffer);

    /**
     * 核心类内部调用此日志来报日志上去
     */
    public void log(final String log);
}
