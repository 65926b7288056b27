/*
 * Stand-in for the maker's signal long-link client (com.dallevex.hysignal.core.HySignalClient, a
 * native long link to the maker's signal servers; no registry serves it and the servers are not
 * rebuilt). Calls on the link are carried as HTTP POSTs of their body to the signal proxy address
 * (NSInnerConfig, the backend stand-in in runs and tests) at the request's cgi, answered with
 * status 0 and the reply bytes, a non-zero status on failure and 10 when cancelled. No push ever
 * arrives and joining a push group is refused (code -1); leaving one succeeds. The user id and
 * push-control settings are kept; the guid is the one the app passed in, the client IP unknown.
 */
package com.dallevex.hysignal.core;

import com.dallevex.hal.HalConfig;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSInnerConfig;
import com.dallevex.mtp.hyns.api.Call;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSPushControlApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.api.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HySignalClient implements NSLongLinkApi, NSRegisterApi, NSUserInfoApi, NSPushControlApi, NSLaunchApi {
    private static final HySignalClient INSTANCE = new HySignalClient();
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
    private volatile HalConfig config;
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
    }

    @Override
    public void removePushListener(PushListener listener) {
        pushListeners.remove(listener);
    }

    @Override
    public void addPushListener(LinkType linkType, PushDataListener listener) {
        pushDataListeners.add(listener);
    }

    @Override
    public void removePushListener(LinkType linkType, PushDataListener listener) {
        pushDataListeners.remove(listener);
    }

    /**
     * The cloud-game link runs to the game's signal server, which is not rebuilt: its address list
     * is not used and the link stays not connected, so no connected event and no push arrive on it.
     */
    @Override
    public void setCustomIPList(LinkType linkType, String[] ips, int port) {
    }

    @Override
    public void createCldLink(boolean ssl, long timeout) {
    }

    @Override
    public void disconnectLongLink(LinkType linkType) {
    }

    @Override
    public void makeSureLinkConnect(LinkType linkType) {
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
}
