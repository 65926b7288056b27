/*
 * Stand-in for the maker's signal long-link client (com.dallevex.hysignal.core.HySignalClient, a
 * native long link to the maker's signal servers; no registry serves it and the servers are not
 * rebuilt). Calls on the link are carried as HTTP POSTs of their body to the signal proxy address
 * (NSInnerConfig, the backend stand-in in runs and tests) at the request's cgi, answered with
 * status 0 and the reply bytes, a non-zero status on failure and 10 when cancelled. The pushes to
 * this user (its uid, or its guid while the uid is 0) are polled from the same address, at
 * /signal/push, four times a second while a push listener is added, and handed to the push
 * listeners in order. Joining a push group is refused (code -1); leaving one succeeds. The
 * cloud-game link is a CloudGameLink to the room's cloud machine. The user id and
 * push-control settings are kept; the guid is the one the app passed in, the client IP unknown.
 * The request link counts as connected, to the proxy address, while that address is set; the
 * cloud-game link while its connection stands; the other links never connect. There is no time-sync server: the synced clock is the device's (offset 0).
 */
package com.dallevex.hysignal.core;

import com.dallevex.hal.HalConfig;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.Request;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import android.net.Uri;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HySignalClient implements NSLongLinkApi, NSRegisterApi, NSUserInfoApi, NSPushControlApi, NSLaunchApi,
        NSTimeSyncApi {
    private static final HySignalClient INSTANCE = new HySignalClient();
    private static final long PUSH_POLL_MS = 250;
    private static final MediaType CONTENT_TYPE = MediaType.get("application/multipart-formdata; charset=UTF-8");
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HySignal-call");
        thread.setDaemon(true);
        return thread;
    });

    private final OkHttpClient http = new OkHttpClient();
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<NSGuidListener> guidListeners = new CopyOnWriteArrayList<>();
    private final List<PushDataListener> pushDataListeners = new CopyOnWriteArrayList<>();
    private final Map<LinkType, List<NSNetUtilApi.LinkStatusListener>> linkStatusListeners = new ConcurrentHashMap<>();
    private final List<TimeAdjustListener> timeAdjustListeners = new CopyOnWriteArrayList<>();
    private final CloudGameLink cloudGameLink = new CloudGameLink(
            linkStatusListeners.computeIfAbsent(LinkType.CLOUD_GAME_LONG_LINK, k -> new CopyOnWriteArrayList<>()));
    private volatile HalConfig config;
    private Thread pushPoller;
    private volatile long uid;
    private volatile Map<String, String> frequencyConfig = new HashMap<>();
    private volatile Map<String, String> experimentConfig = new HashMap<>();

    public static HySignalClient getInstance() {
        return INSTANCE;
    }

    public void init(HalConfig config) {
        this.config = config;
        if (config.userInfo != null) {
            uid = config.userInfo.uid;
        }
    }

    @Override
    public Call newCall(final Request request) {
        return new Call() {
            private volatile okhttp3.Call httpCall;
            private volatile boolean canceled;

            @Override
            public void enqueue(final Callback callback) {
                if (request.getChannel() == LinkType.CLOUD_GAME_LONG_LINK.id) {
                    boolean sent = cloudGameLink.send(request.getBody() == null ? new byte[0] : request.getBody());
                    callback.onResponse(null, sent ? 0 : 2, sent ? 0 : -1);
                    return;
                }
                EXECUTOR.execute(() -> {
                    if (canceled) {
                        callback.onResponse(null, 10, 0);
                        return;
                    }
                    String base = NSInnerConfig.getInstance().getServerUrl();
                    if (base == null || base.isEmpty()) {
                        callback.onResponse(null, 2, -1);
                        return;
                    }
                    okhttp3.Request httpRequest = new okhttp3.Request.Builder()
                            .url(base.replaceAll("/+$", "") + request.getCgi())
                            .post(RequestBody.create(request.getBody() == null ? new byte[0] : request.getBody(), CONTENT_TYPE))
                            .build();
                    OkHttpClient client = request.getTotalTimeout() > 0
                            ? http.newBuilder().callTimeout(request.getTotalTimeout(), TimeUnit.MILLISECONDS).build() : http;
                    httpCall = client.newCall(httpRequest);
                    try (Response response = httpCall.execute()) {
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body().bytes(), 0, 0);
                        } else {
                            callback.onResponse(null, 2, response.code());
                        }
                    } catch (IOException e) {
                        callback.onResponse(null, canceled ? 10 : 2, -1);
                    }
                });
            }

            @Override
            public void cancel() {
                canceled = true;
                okhttp3.Call call = httpCall;
                if (call != null) {
                    call.cancel();
                }
            }
        };
    }

    @Override
    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
        synchronized (this) {
            if (pushPoller == null) {
                pushPoller = new Thread(this::pollPushes, "HySignal-push");
                pushPoller.setDaemon(true);
                pushPoller.start();
            }
        }
    }

    private void pollPushes() {
        while (true) {
            try {
                Thread.sleep(PUSH_POLL_MS);
                String base = NSInnerConfig.getInstance().getServerUrl();
                if (base == null || base.isEmpty() || pushListeners.isEmpty()) {
                    continue;
                }
                okhttp3.Request poll = new okhttp3.Request.Builder()
                        .url(base.replaceAll("/+$", "") + "/signal/push")
                        .post(RequestBody.create((uid + "\n" + getGuid()).getBytes(StandardCharsets.UTF_8), CONTENT_TYPE))
                        .build();
                byte[] messages;
                try (Response response = http.newCall(poll).execute()) {
                    messages = response.isSuccessful() ? response.body().bytes() : new byte[0];
                }
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(messages));
                while (in.available() > 0) {
                    int uri = in.readInt();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    for (PushListener listener : pushListeners) {
                        listener.onPush(new HySignalMessage(uri, "", data));
                    }
                }
            } catch (IOException e) {
                // the address is not answering: try again at the next poll
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public void removePushListener(PushListener listener) {
        pushListeners.remove(listener);
    }

    @Override
    public void addPushListener(LinkType linkType, PushDataListener listener) {
        if (linkType == LinkType.CLOUD_GAME_LONG_LINK) {
            cloudGameLink.addListener(listener);
            return;
        }
        pushDataListeners.add(listener);
    }

    @Override
    public void removePushListener(LinkType linkType, PushDataListener listener) {
        cloudGameLink.removeListener(listener);
        pushDataListeners.remove(listener);
    }

    /**
     * Only the cloud-game link takes an address list: the room's cloud machine.
     */
    @Override
    public void setCustomIPList(LinkType linkType, String[] ips, int port) {
        if (linkType == LinkType.CLOUD_GAME_LONG_LINK) {
            cloudGameLink.setAddresses(ips, port);
        }
    }

    @Override
    public void createCldLink(boolean ssl, long timeout) {
        cloudGameLink.open(timeout);
    }

    @Override
    public void disconnectLongLink(LinkType linkType) {
        if (linkType == LinkType.CLOUD_GAME_LONG_LINK) {
            cloudGameLink.close();
        }
    }

    @Override
    public void makeSureLinkConnect(LinkType linkType) {
        if (linkType == LinkType.CLOUD_GAME_LONG_LINK) {
            cloudGameLink.open();
        }
    }

    @Override
    public void registerGroup(ArrayList<String> groupIds, RegisterPushMsgListener listener) {
        for (String group : groupIds) {
            listener.onRegisterFailed(new RegistResultInfo(group, -1));
        }
    }

    @Override
    public void unRegisterGroup(ArrayList<String> groupIds, UnRegisterPushMsgListener listener) {
        for (String group : groupIds) {
            listener.onUnRegisterSucceed(new RegistResultInfo(group, 0));
        }
    }

    @Override
    public void registerLiveGroup(long liveId, String extra, JoinChannelListener listener) {
        listener.onRegisterStart();
        listener.onRegisterFailure();
    }

    @Override
    public void unRegisterLiveGroup(long liveId, UnRegisterPushMsgListener listener) {
        listener.onUnRegisterSucceed(new RegistResultInfo("live:" + liveId, 0));
    }

    @Override
    public void updateUid(long uid) {
        this.uid = uid;
    }

    @Override
    public void updateFrequencyConfig(Map<String, String> configs) {
        frequencyConfig = configs;
    }

    @Override
    public void updateExperimentConfig(Map<String, String> configs) {
        experimentConfig = configs;
    }

    @Override
    public void addGuidListener(NSGuidListener guidListener) {
        guidListeners.add(guidListener);
    }

    @Override
    public void removeGuidListener(NSGuidListener guidListener) {
        guidListeners.remove(guidListener);
    }

    @Override
    public String getGuid() {
        HalConfig c = config;
        return c == null || c.guid == null ? "" : c.guid;
    }

    @Override
    public String getClientIp() {
        return "";
    }

    public void addLinkStatusListener(LinkType linkType, NSNetUtilApi.LinkStatusListener listener) {
        List<NSNetUtilApi.LinkStatusListener> listeners =
                linkStatusListeners.computeIfAbsent(linkType, k -> new CopyOnWriteArrayList<>());
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isLongLinkConnected(LinkType linkType) {
        if (linkType == LinkType.CLOUD_GAME_LONG_LINK) {
            return cloudGameLink.isConnected();
        }
        String base = NSInnerConfig.getInstance().getServerUrl();
        return linkType == LinkType.DEF_REQUEST_LONG_LINK && base != null && !base.isEmpty();
    }

    /**
     * 1 while the link is connected, else 0.
     */
    public int getLinkStatus(LinkType linkType) {
        return isLongLinkConnected(linkType) ? 1 : 0;
    }

    public NSNetUtilApi.SignalLinkInfo getLinkInfo(LinkType linkType) {
        if (linkType == LinkType.CLOUD_GAME_LONG_LINK) {
            return cloudGameLink.info();
        }
        if (!isLongLinkConnected(linkType)) {
            return null;
        }
        Uri server = Uri.parse(NSInnerConfig.getInstance().getServerUrl());
        return new NSNetUtilApi.SignalLinkInfo(server.getHost(), server.getPort());
    }

    /**
     * The IP versions of the device's non-loopback addresses: 0 none, 1 IPv4, 2 IPv6, 3 both.
     */
    public int getLocalIPStack() {
        int stack = 0;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface nif : interfaces == null ? new ArrayList<NetworkInterface>() : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress() || address.isLinkLocalAddress()) {
                        continue;
                    }
                    stack |= address instanceof Inet4Address ? 1 : address instanceof Inet6Address ? 2 : 0;
                }
            }
        } catch (SocketException e) {
            return 0;
        }
        return stack;
    }

    @Override
    public String getFormattedTime(Locale locale) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(new Date(getEpochTime()));
    }

    @Override
    public long getEpochTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long getCurrentMaxOffset() {
        return 0;
    }

    @Override
    public boolean removeTimeAdjustListener(TimeAdjustListener listener) {
        return timeAdjustListeners.remove(listener);
    }

    @Override
    public boolean addTimeAdjustListener(TimeAdjustListener listener) {
        return !timeAdjustListeners.contains(listener) && timeAdjustListeners.add(listener);
    }
}
