/*
 * Measures round-trip latency on signalling long links by timing a server-time request on each
 * monitored link every 3 seconds, on a dedicated handler thread. startMonitorLatency registers a
 * link and, for the first one, posts monitorTask. The task snapshots links and runs measureLatency
 * on each, which calls requestServerTime synchronously between two local epoch-time reads and
 * stores an NSLatency in latencies for getCurrentLatency. links is shared between callers and the
 * thread. When no links remain the task quits the looper, and a later start builds a fresh thread.
 */
package com.dallevex.mtp.hyns.hysignal;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.jce.wup.TafUniPacket;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.hysignal.bizreq.HyTimeSyncClient;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.core.Response;
import com.dallevex.hysignal.jce.WSTimeSyncReq;
import com.dallevex.hysignal.jce.WSTimeSyncRsp;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLatencyMonApi;
import com.dallevex.mtp.hyns.api.Request;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class NSLatencyMonImpl implements NSLatencyMonApi {

    /**
     * Compound checks on this set (contains then add, size then reschedule or quit) synchronize on
     * it, so registering a link cannot interleave with the task's stop decision.
     */
    public final Set<LinkType> links = new CopyOnWriteArraySet<>();
    /**
     * Latest result per link, replaced each round and readable from any thread.
     */
    public final Map<LinkType, NSLatency> latencies = new ConcurrentHashMap<>();
    public final HandlerThreadWrapper handlerThread = new HandlerThreadWrapper("nsLatencyMon");
    public final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            Set<LinkType> copy;
            // 这里使用内部副本发起网络，网络过程中允许外部添加link
            synchronized (links) {
                copy = new HashSet<>(links);
            }
            for (LinkType l:copy) {
                measureLatency(l);
            }

            // 没有需要测量的链路了就终止线程
            synchronized (links) {
                if (links.size() > 0) {
                    // Removing before posting keeps at most one pending task, e.g. when
                    // startMonitor posted another one during this round.
                    handlerThread.getHandler().removeCallbacks(monitorTask);
                    handlerThread.getHandler().postDelayed(monitorTask, 3000);
                } else {
                    // A later startMonitorLatency then finds the set empty, and its post fails on
                    // the quit looper, so startMonitor builds a new thread.
                    handlerThread.getHandler().getLooper().quit();
                }
            }
        }
    };

    public final void measureLatency(LinkType link) {
        synchronized (links) {
            // A link stopped after the snapshot was taken is skipped, and its last result stays in
            // latencies.
            if (!links.contains(link)) {
                MTPApi.LOGGER.info("NSLatencyMon", "link: %s has remove, skip", link.getName());
                return;
            }
        }

        NSLatency r = new NSLatency();
        // 对未连接的链路，直接返回无效
        if (!HySignalClient.getInstance().isLongLinkConnected(link)) {
            StringBuilder sb = new StringBuilder();
            sb.append("link: ").append(link.getName()).append("not connect");

            // An unconnected link gets a fresh NSLatency with default fields.
            latencies.put(link, r);
            return;
        }

        HyTimeSyncClient.EpochTimeWrapper t1 = HyTimeSyncClient.getInstance().getEpochTime();
        // Together with the &= below, isMonitoring ends set only if the second read is valid and
        // either the first read was valid or the field was already set.
        r.isMonitoring |= t1.isValid();
        // Blocking request, so the local time elapsed around it is the round trip.
        ServerTimeWrapper w = requestServerTime(link);
        HyTimeSyncClient.EpochTimeWrapper t2 = HyTimeSyncClient.getInstance().getEpochTime();
        r.isMonitoring &= t2.isValid();
        if (w.errorType != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("get server time error");
            sb.append(", type: ").append(w.errorType);
            sb.append(", code: ").append(w.errorCode);

            latencies.put(link, r);
            return;
        }

        // Example: t1=1000, server=1040, t2=1100 gives lastLatency 100, up 40, down 60. Up and
        // down are stored only when both are positive, since clock skew can make one negative.
        r.lastLatency = 0 - t1.getTime() + t2.getTime();
        long upSpeed = 0 - t1.getTime() + w.serverTime;
        long downSpeed = t2.getTime() - w.serverTime;
        if (r.isMonitoring && upSpeed > 0 && downSpeed > 0) {
            r.minLatency = upSpeed;
            r.maxLatency = downSpeed;
        }

        MTPApi.LOGGER.debug("NSLatencyMon", "result, link:%s, rtt:%d, up:%d, down:%d",
                link, r.lastLatency, r.minLatency, r.maxLatency);

        latencies.put(link, r);
    }

    public final ServerTimeWrapper requestServerTime(LinkType linkType) {
        // errorType 0 means success. Otherwise it is the transport status type, 2 for a nonzero
        // Taf result code, 1 with code 3 for a missing tRsp, or 3 with code 2 for an exception.
        // Each path overwrites these start values.
        ServerTimeWrapper w = new ServerTimeWrapper();
        w.errorType = -9;
        w.errorCode = -1;

        WSTimeSyncReq req = new WSTimeSyncReq();
        req.setSGuid(FieldsCache.getInstance().getGuid());

        UniPacket uniPacket = new UniPacket(true);
        uniPacket.setServantName("launch");
        uniPacket.setFuncName("wsTimeSync");
        uniPacket.put("tReq", req);

        Request.Builder builder = new Request.Builder();
        builder.setCmdId(3);
        builder.setCgi("/launch/wsTimeSync");
        builder.setNetworkStatusSensitive(true);
        builder.setBody(uniPacket.encode());
        // Sends on the measured link's own channel, so the timing reflects that link.
        builder.setChannel(linkType.getId());

        Request request = builder.build();
        WSTimeSyncRsp response;
        try {
            Response rsp = HySignalClient.getInstance().newCall(request).execute();
            // A null status counts as success and falls through to decoding.
            if (rsp.status != null && rsp.status.getType() != 0) {
                w.errorType = rsp.status.getType();
                w.errorCode = rsp.status.getCode();
                return w;
            }

            TafUniPacket packet = new TafUniPacket();
            packet.useVersion3();
            packet.decode(rsp.body);
            if (packet.getTafResultCode() != 0) {
                int status = packet.getTafResultCode();
                String desc = packet.getTafResultDesc();
                HySignalLog.errorFormat("NSLatencyMon", "rsp status: %d, desc: %s", status, desc);
                w.errorType = 2;
                w.errorCode = packet.getTafResultCode();
                return w;
            }

            response = packet.getByClass("tRsp", new WSTimeSyncRsp());
            if (response == null) {
                w.errorType = 1;
                w.errorCode = 3;
                return w;
            }

            w.errorType = 0;
            w.errorCode = 0;
            w.serverTime = response.lServerTime;
        } catch (Exception e) {
            w.errorType = 3;
            w.errorCode = 2;
            HySignalLog.error("NSLatencyMon", "get rsp failed " + e.getMessage());
        }
        return w;
    }


    public final void startMonitor() {
        // handler is null before the first start, and post returns false once the looper has quit;
        // in both cases a thread is started and the task is posted to its new handler.
        Handler handler = handlerThread.getHandler();
        if (handler != null && handler.post(monitorTask)) {
            return;
        }
        handlerThread.start();
        handlerThread.getHandler().post(monitorTask);
    }

    /**
     * Returns a default NSLatency rather than null for a link that was never measured.
     */
    @Override
    public NSLatency getCurrentLatency(LinkType link) {
        NSLatency l = latencies.get(link);
        if (l == null) {
            return new NSLatency();
        }
        return l;
    }

    @Override
    public boolean startMonitorLatency(LinkType link) {
        synchronized (links) {
            if (links.contains(link)) {
                MTPApi.LOGGER.error("NSLatencyMon", "link: %s has start monitor latency already, skip", link.getName());
                return false;
            }

            links.add(link);

            if (links.size() == 1) {
                startMonitor();
            }

            return true;
        }
    }

    @Override
    public boolean stopMonitorLatency(LinkType link) {
        // The running task sees the empty set at its next reschedule check and quits the thread.
        return links.remove(link);
    }


    public static class ServerTimeWrapper {
        public int errorType;
        public int errorCode;

        // 服务器返回的timesync时间戳
        public long serverTime;
    }

    public static class HandlerThreadWrapper {
        public Handler handler;
        public HandlerThread thread;

        public HandlerThreadWrapper(String name) {
            thread = new HandlerThread(name);
            thread.setPriority(Thread.MAX_PRIORITY);
        }

        public final void start() {
            // A Java Thread cannot be started twice, so a used thread is replaced by one with the
            // same name and priority.
            if (thread.getState() != Thread.State.NEW) {
                thread = new HandlerThread(thread.getName());
                thread.setPriority(Thread.MAX_PRIORITY);
            }
            thread.start();
            // HandlerThread.getLooper blocks until the new thread has prepared its looper.
            handler = new Handler(thread.getLooper(), null);
        }

        public Handler getHandler() {
            return handler;
        }
    }

}
