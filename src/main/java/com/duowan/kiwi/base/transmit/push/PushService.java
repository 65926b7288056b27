/*
 * Receives push packets and hands decoded structs to registered watchers. Construction subscribes
 * the instance to IChannelMsgPusher and registers it with ArkUtils. Watchers register a command
 * number and a JceStruct class in castContainer, which is the state shared by every method here.
 * Each incoming packet goes through onPacket to dispatchCastPush. That method drops packets whose
 * command has no registration, decodes the bytes into a new instance of the registered class, and
 * passes the result to every watcher of that command.
 */
package com.duowan.kiwi.base.transmit.push;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.base.ABSDispatcher;
import com.duowan.kiwi.base.transmit.base.DispatcherContainer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.SetEx;

import java.util.Iterator;
import java.util.Set;

public class PushService extends ABSDispatcher implements IPushService {
    private static final String TAG = "PushService";
    /**
     * Links each watcher to its command numbers and keeps one struct class per command, which
     * getExtra looks up by command.
     */
    public DispatcherContainer<IPushWatcher, Integer, Class<? extends JceStruct>> castContainer = new DispatcherContainer<>();

    public PushService() {
        // Subscribing in the constructor means packets can arrive before any watcher registers;
        // those packets are dropped in dispatchCastPush.
        subscribeToPush();
    }

    @Override
    public void register(IPushWatcher watcher, int cmd, Class<? extends JceStruct> extra) {
        // Log arguments use the text "null" in place of a null watcher or class, so toString is
        // never called on null.
        Object[] objArr = new Object[3];
        String str = "null";
        objArr[0] = watcher == null ? str : watcher.toString();
        objArr[1] = cmd;
        if (extra != null) {
            str = extra.toString();
        }
        objArr[2] = str;
        KLog.info(TAG, "regCastProto watcher %s msgtype = %d, clazz = %s", objArr);
        this.castContainer.register(watcher, cmd, extra);
    }

    @Override
    public void unregister(IPushWatcher watcher) {
        // All command numbers for the watcher are collected first, and then the watcher is
        // unregistered from each one.
        Set<Integer> tarCastUris = this.castContainer.getKeysFor(watcher);
        for (Integer num : tarCastUris) {
            this.castContainer.unregister(watcher, num.intValue());
        }
    }

    @Override
    public boolean onPacket(int cmd, byte[] bytes) {
        KLog.debug(TAG, "onHySignalDataArrived");
        dispatchCastPush(cmd, bytes);
        // Returns true for every packet, including packets that are dropped or fail to decode.
        return true;
    }

    public final void subscribeToPush() {
        ServiceCenter.getService(IChannelMsgPusher.class).subscribe(this);
        ArkUtils.register(this);
    }

    public final void dispatchCastPush(int uri, byte[] data) {
        // A command with no registered watcher is dropped before any decoding work is done.
        if (!SetEx.contains(this.castContainer.getKeys(), uri, false)) {
            KLog.debug(TAG, "onCastPush drop data, because of unSubscribe, uri %d", uri);
            return;
        }
        KLog.debug(TAG, "onCastPush uri %d", uri);
        Class<? extends JceStruct> extra = this.castContainer.getExtra(uri);
        JceStruct jceStruct = null;
        // With no class registered, watchers receive a null struct. A failed newInstance or
        // readFrom stops dispatch.
        if (extra != null) {
            try {
                // newInstance needs an accessible no-argument constructor; if there is none, the
                // catch below ends the dispatch.
                jceStruct = extra.newInstance();
                jceStruct.readFrom(new JceInputStream(data));
            } catch (Exception e) {
                KLog.error(TAG, e);
                jceStruct = null;
            }
            if (jceStruct == null) {
                KLog.warn(TAG, "unknown proto Jce , sub uri = %d", uri);
                return;
            }
        }
        // Every watcher of the command gets the same struct instance. For example, command 1001
        // registered with class X yields one decoded X, which is shared by all watchers of 1001.
        Iterator<IPushWatcher> it = this.castContainer.getDispatchers(uri).iterator();
        while (it.hasNext()) {
            IPushWatcher dispatcher = it.next();
            dispatcher.onCastPush(uri, jceStruct);
        }
    }
}
