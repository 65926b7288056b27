/*
 * Creates proxy-signal items. Each call builds a HyProxySignalItem from a default
 * ProxySignalSocketInitParam, made by the builder with no settings, together with the given
 * Context. The item's constructor then creates a ProxySignalSocketManager. JceMsgRelay passes each
 * message's sequence number and response bytes on to an IProxySignalJceMsgListener.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.content.Context;

import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalSocketInitParam;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalSocketManager;

import java.util.concurrent.ConcurrentHashMap;

public class HyProxySignalImpl implements NSProxySignalApi {


    @Override
    public IProxySignalManager newProxySignalItem(NSProxySignalInitParam param, Context context) {
        return new HyProxySignalItem(new ProxySignalSocketInitParam.Builder().build(), context);
    }

    public static class HyProxySignalItem implements IProxySignalManager {

        public HyProxySignalItem(ProxySignalSocketInitParam param, Context context) {
            new ConcurrentHashMap<>();
            new ProxySignalSocketManager(param, context);
        }

        public static class JceMsgRelay implements ProxySignalJceMsgListener {
            public IProxySignalJceMsgListener jceMsgListener;

            @Override
            public void onJceMsg(int seq, byte[] resp) {
                // Unlike the socket-state relay, there is no null check here, so jceMsgListener
                // must be set before any message arrives.
                this.jceMsgListener.onProxyJceMsg(seq, resp);
            }
        }
    }
}
