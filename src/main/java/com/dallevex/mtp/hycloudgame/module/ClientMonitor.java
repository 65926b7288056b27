/*
 * Drives login and heartbeat traffic for one socket client through an Android Handler. start()
 * queues a login message, and the handler sends the MonitorInfo login struct under its command.
 * startHeartbeat() queues the first heartbeat, and each heartbeat then schedules the next one at
 * the MonitorInfo interval. stop() clears the running flag and drops queued messages, which ends
 * the loop. The started flag turns repeated start() or stop() calls into no-ops.
 */
package com.dallevex.mtp.hycloudgame.module;

import android.os.Handler;
import android.os.Message;

import com.duowan.HUYA.CloudGameHeartbeat;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.data.MonitorInfo;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.utils.SocketHelper;
import com.dallevex.mtp.hyns.api.ISocketPacket;

public class ClientMonitor extends ISocketStateMonitor {

    private static final String TAG = "ClientMonitor";

    public MonitorHandler handler;
    public MonitorInfo monitorInfo;
    public boolean started = false;

    /**
     * With a null client the constructor returns early and leaves handler and monitorInfo null, so
     * start() and stop() then only flip the started flag.
     */
    public ClientMonitor(MonitorInfo monitorInfo, ISocketClient socketClient) {
        if (socketClient == null) {
            MTPApi.LOGGER.error(TAG, "bug bug WebSocketClient is null");
            return;
        }
        this.monitorInfo = monitorInfo;
        // The no-argument Handler constructor binds to the calling thread's Looper, so this object
        // has to be built on a thread that has one, and every message runs on that thread.
        this.handler = new MonitorHandler(this.monitorInfo, socketClient);
    }

    @Override
    public void start() {
        if (this.started) {
            MTPApi.LOGGER.error(TAG, "is started.");
            return;
        }
        this.started = true;
        if (handler != null) {
            handler.setRunning(true);
            handler.sendEmptyMessage(MonitorHandler.MSG_LOGIN);
        }
    }

    @Override
    public void startHeartbeat() {
        MTPApi.LOGGER.info(TAG, "初始化成功，开始心跳");
        handler.sendEmptyMessageDelayed(
                MonitorHandler.MSG_HB_CHECK, monitorInfo.getHeartBeatInterval());
    }

    @Override
    public void stop() {
        if (this.started) {
            this.started = false;
            if (handler != null) {
                handler.setRunning(false);
                // Removing with a null token clears every pending login and heartbeat message,
                // including the heartbeat that keeps rescheduling itself.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    public static final class MonitorHandler extends Handler {

        private static final int MSG_LOGIN = 2;
        private static final int MSG_HB_CHECK = 1;
        public ISocketClient client;
        public MonitorInfo monitorInfo;
        public long heartbeatSeq = 0;
        public boolean running;

        public MonitorHandler(final MonitorInfo monitorInfo, final ISocketClient socketClient) {
            this.client = socketClient;
            this.monitorInfo = monitorInfo;
        }

        public void setRunning(boolean enable) {
            this.running = enable;
            if (!enable) {
                // Resetting the sequence means the first heartbeat of the next run carries
                // sequence 1 again.
                heartbeatSeq = 0;
            }
        }

        @Override
        public void handleMessage(Message msg) {

            if (!running) {
                return;
            }

            switch (msg.what) {
                case MSG_HB_CHECK:
                    // Pre-increment makes sequences start at 1: with heartbeatSeq at 0 the first
                    // heartbeat sends 1 and the next sends 2.
                    CloudGameHeartbeat hb =
                            new CloudGameHeartbeat(++heartbeatSeq, System.currentTimeMillis());
                    ISocketPacket packet = SocketHelper.buildPacket(hb, "heartbeat");
                    client.send(packet);
                    // Rescheduling from inside the handler keeps heartbeats going until stop()
                    // removes the pending message or running turns false.
                    sendEmptyMessageDelayed(
                            MSG_HB_CHECK, monitorInfo.getHeartBeatInterval());
                    break;
                case MSG_LOGIN:
                    MTPApi.LOGGER.info(TAG, "云游戏登录 room id = %s",
                            monitorInfo.getLoginReq().toString());
                    client.send(
                            SocketHelper.buildPacket(monitorInfo.getLoginReq(),
                                    monitorInfo.getCommand()));
                    break;
            }
        }
    }
}
