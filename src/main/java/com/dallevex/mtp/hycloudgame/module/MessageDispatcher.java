/*
 * Decodes inbound frames on a dedicated HandlerThread and routes them by command. dispatchMessage
 * posts each byte array to that thread, where it is read as a CloudGamePacket wrapper, and
 * CloudProtoMapper turns its command into a class. JceStruct types go to the single
 * JceMsgListener, and UniPacket types go to the listener registered for their request id. The lock
 * ties listener delivery to setListener and shutdown, and shutdown ends the thread, so later
 * frames are logged and dropped.
 */
package com.dallevex.mtp.hycloudgame.module;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.base.websocket.WupResponseListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 新建一个线程作为消息分发线程，所有消息分发都在那个线程中
 */
public class MessageDispatcher implements IMessageDispatcher {
    private static final String TAG = "MessageDispatcher";

    public JceMsgListener listener;
    public final Object lock = new Object();
    public ConcurrentHashMap<Integer, WupResponseListener> wupListeners = new ConcurrentHashMap<>();
    /**
     * The HandlerThread starts as soon as the dispatcher is constructed, before any listener is
     * set.
     */
    public CloudGameThreadWrapper dispatchThread = new CloudGameThreadWrapper("-Dispatch");

    public MessageDispatcher() {
    }

    @Override
    public void dispatchMessage(final byte[] data) {
        if (data == null) {
            MTPApi.LOGGER.info(TAG, "dispatchMessage data is null");
            return;
        }
        // Reading the field once into a local means a shutdown that nulls dispatchThread after the
        // check cannot make the following getHandler() call fail.
        final CloudGameThreadWrapper thread = dispatchThread;
        if (thread == null) {
            MTPApi.LOGGER.info(TAG, "mDispatchThread is null");
            return;
        }
        // Once shutdown has quit the looper, post() returns false and the frame is lost without
        // any log.
        thread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                JceInputStream jisWrapper = new JceInputStream(data);
                CloudGamePacket cgPacket = new CloudGamePacket();
                try {
                    cgPacket.readFrom(jisWrapper);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                MTPApi.LOGGER.info(TAG, "Received command type:" + cgPacket.sCommand);
                Class cls = CloudProtoMapper.getClassForCommand(cgPacket.sCommand);
                // A command missing from CloudProtoMapper is dropped after only the command log.
                if (cls == null) {
                    return;
                }

                Object rspObj = null;
                if (JceStruct.class.isAssignableFrom(cls)) {
                    rspObj = decodeStruct(cgPacket.packetBytes, cls);
                    // Delivering under the lock makes setListener or shutdown wait for a callback
                    // in progress, so a listener cleared by shutdown is never called afterwards.
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onResponse(cgPacket.sCommand, (JceStruct) rspObj);
                        }
                    }
                } else if (UniPacket.class.isAssignableFrom(cls)) {
                    decodeUniPacket(cgPacket.packetBytes, cls);
                }
            }
        });
    }

    public void shutdown() {
        synchronized (lock) {
            listener = null;
            wupListeners.clear();
            dispatchThread.quitThread();
            dispatchThread = null;
        }
    }

    public void removeWupListener(int i) {
        wupListeners.remove(i);
    }

    public final Object decodeStruct(byte[] data, Class claz) {
        JceStruct struct = null;
        try {
            JceInputStream jisWrapper = new JceInputStream(data);
            // If instantiation fails, struct stays null and null is returned. If readFrom throws,
            // the instance is returned with whatever fields it read before the error.
            struct = (JceStruct) claz.newInstance();
            struct.readFrom(jisWrapper);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return struct;
    }

    public final Object decodeUniPacket(byte[] data, Class claz) {
        try {
            final UniPacket uniPacket = (UniPacket) claz.newInstance();
            uniPacket.decode(data);
            // Each response uses up its listener: the entry for the request id is removed after
            // the call, and it is also removed when no listener was waiting.
            final int requestId = uniPacket.getRequestId();
            WupResponseListener listener = wupListeners.get(requestId);
            if (listener != null) {
                listener.onResponse(uniPacket);
            }
            removeWupListener(requestId);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setListener(JceMsgListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }

    public static class CloudGameThreadWrapper {
        public HandlerThread thread;
        public Handler handler;

        public CloudGameThreadWrapper(String name) {
            this(name, null);
        }

        public CloudGameThreadWrapper(String name, Handler.Callback callback) {
            // Threads get a fixed prefix plus the suffix, so the dispatcher's thread is named
            // CloudGameThreadWrapper-Dispatch.
            thread = new HandlerThread("CloudGameThreadWrapper" + name);
            thread.start();
            handler = new Handler(thread.getLooper(), callback);
        }

        public Handler getHandler() {
            return handler;
        }

        public void quitThread() {
            // Quitting the looper discards messages still queued, so frames posted but not yet
            // decoded are never delivered.
            thread.quit();
        }
    }
}
