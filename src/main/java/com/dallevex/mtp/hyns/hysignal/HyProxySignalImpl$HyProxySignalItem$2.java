package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalJceMsgListener;

public class HyProxySignalImpl$HyProxySignalItem$2 implements ProxySignalJceMsgListener {
    public IProxySignalJceMsgListener jceMsgListener;

    /**
     * jceMsgListener must be set before the first message arrives, or this throws
     * NullPointerException.
     */
    @Override
    public void onJceMsg(int seq, byte[] resp) {
        this.jceMsgListener.onProxyJceMsg(seq, resp);
    }
}
