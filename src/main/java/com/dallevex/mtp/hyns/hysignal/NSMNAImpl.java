/*
 * Opens and closes QoS sessions for each signal link type and can renew them automatically.
 * startMnaQos first checks the config, the network type, the long-link state and the link's IP,
 * then builds a QosCreateReq and hands it to a background thread. There, requestQosToken fetches a
 * carrier token over HTTP, but only for one carrier; for any other carrier it uses an empty token.
 * createQosSession then sends createQos over the signal channel, records the session in
 * openQosLinks and schedules renewTask. Three concurrent maps keyed by LinkType hold the shared
 * state: status, open sessions and auto-renew configs. stopMnaQos removes the auto-renew entry and
 * then deletes the stored session.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.HUYA.QosCapacity;
import com.duowan.HUYA.QosCreateReq;
import com.duowan.HUYA.QosCreateRsp;
import com.duowan.HUYA.QosDeleteReq;
import com.duowan.HUYA.QosDeleteRsp;
import com.duowan.HUYA.QosDeviceInfo;
import com.duowan.HUYA.api.LiveLaunchServant;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hysignal.bizreq.HySignalLaunch;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.ThreadManager;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSErrorUtil;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.NSMnaApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.tencent.mars.comm.NetStatusUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.dallevex.mtp.hyns.api.NSMnaApi.NSQosErrCode.*;

/**
 * QOS API
 */
public class NSMNAImpl implements NSMnaApi, NSNetUtilApi.LinkStatusListener {

    /**
     * Per-link status: OPENING while a start runs, OPENED on success, STOPPING during a stop, and
     * STOPPED after any start failure or a link disconnect.
     */
    private final Map<LinkType, NSMnaQosStatus> qosStatusMap = new ConcurrentHashMap<>();
    /**
     * Links whose createQos succeeded, with their session id. stopMnaQos reads the id from here to
     * delete the session, and renewTask walks this map. An entry is removed only when deleteQos
     * succeeds.
     */
    private final Map<LinkType, OpenQosLinkInfo> openQosLinks = new ConcurrentHashMap<>();
    /**
     * Configs whose enabled flag was set. A link present here is started again when it reconnects
     * and by renewTask, until stopMnaQos removes it.
     */
    private final Map<LinkType, NSMnaQosConfig> autoRenewConfigs = new ConcurrentHashMap<>();
    /**
     * Starts at 540000 ms (9 minutes); updateRenewInterval can only lower it.
     */
    private long renewIntervalMs = 540000;
    /**
     * Keeps renewTask from being posted twice; set to true in both branches of updateRenewInterval
     * and never reset.
     */
    private boolean renewTaskPosted = false;
    private final Runnable renewTask = new Runnable() {
        @Override
        public void run() {
            // Restarts only links that are both open and still in autoRenewConfigs, so a link
            // passed to stopMnaQos is not reopened. The stored OpenQosLinkInfo serves as the
            // config because it extends NSMnaQosConfig, and a null callback means the result is
            // only logged.
            for (Map.Entry<LinkType, OpenQosLinkInfo> entry : openQosLinks.entrySet()) {
                if (autoRenewConfigs.containsKey(entry.getKey())) {
                    OpenQosLinkInfo info = entry.getValue();
                    if (info.enabled) {
                        startMnaQos(info, null);
                    }
                }
            }

            // Reposts itself with the interval current at that moment, so once posted it repeats
            // for the life of the object.
            ThreadManager.postDelayed(this, renewIntervalMs);
        }
    };

    /**
     * Copies menu, link type and enabled flag from the config that opened the session and adds the
     * server's session id, so a renew can rebuild the same request.
     */
    private static class OpenQosLinkInfo extends NSMnaQosConfig {

        public String sessionId;
        public OpenQosLinkInfo(NSMnaQosConfig config, String sessionId, long duration) {
            super(config.getMenu(), config.getLinkType(), config.enabled);
            this.sessionId = sessionId;
        }
    }

    @Override
    public void onLinkStatusChanged(int id, boolean connected) {
        // Registered as a link listener only for enabled configs. Reconnecting restarts from the
        // saved config. Disconnecting marks the link STOPPED but keeps openQosLinks and
        // autoRenewConfigs, so the next reconnect opens it again.
        LinkType linkType = LinkType.fromId(id);
        if (connected) {
            if (autoRenewConfigs.containsKey(linkType)) {
                startMnaQos(autoRenewConfigs.get(linkType), null);
            }
        } else {
            qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
        }
    }

    @Override
    public NSMnaQosStatus getQosStatus(LinkType linkType) {
        // A link never started, with no entry in the map, reads as STOPPED.
        synchronized (qosStatusMap) {
            if (qosStatusMap.containsKey(linkType)) {
                return qosStatusMap.get(linkType);
            } else {
                return NSMnaQosStatus.STOPPED;
            }
        }
    }

    /**
     * Always logs the result; the callback, when present, runs through ThreadManager.postCallback
     * rather than on the caller's thread. Renew and reconnect paths pass null, so they only log.
     */
    private void notifyStopQosResult(final StopQosCallback callback, final boolean suc, final NSQosErrCode errCode, final String msg) {

        MTPApi.LOGGER.info("NSMNAQos", "onCallCloseQos, suc: %s, errcode: %s, msg: %s", suc, errCode.toString(), msg);

        if (callback == null) {
            return;
        }
        ThreadManager.postCallback(new Runnable() {
            @Override
            public void run() {
                callback.onStopResult(suc, errCode, msg);
            }
        });
    }

    /**
     * Same as notifyStopQosResult, plus a duration that is 0 for local failures and the server's
     * iDuration otherwise.
     */
    private void notifyStartQosResult(final StartQosCallback callback, final boolean suc, final NSQosErrCode errCode, final String msg, final int duration) {

        MTPApi.LOGGER.info("NSMNAQos", "onCallStartQos, suc: %s, errcode:%s, msg:%s", suc, errCode.toString(), msg);

        if (callback == null) {
            return;
        }
        ThreadManager.postCallback(new Runnable() {
            @Override
            public void run() {
                callback.onStartResult(suc, errCode, msg, duration);
            }
        });
    }

    /**
     * Example: with the default 540000, a server duration of 300 s gives 300000, which lies
     * between 60000 and 540000, so the task is reposted at 300000. A duration of 900 s (900000) is
     * not smaller, so it only posts the task if none is pending yet. Values of 60000 ms or less
     * never change the interval.
     */
    private void updateRenewInterval(long renewIntervalMs1) {
        if (renewIntervalMs1 > 60000 && renewIntervalMs1 < renewIntervalMs) {
            //开始一个新的定时器，当QOS过期的时候，自动开启新的QOS
            renewIntervalMs = renewIntervalMs1;
            ThreadManager.removeCallbacks(renewTask);
            ThreadManager.postDelayed(renewTask, renewIntervalMs);
            renewTaskPosted = true;
        } else if (!renewTaskPosted) {
            ThreadManager.postDelayed(renewTask, renewIntervalMs);
            renewTaskPosted = true;
        }
    }

    /**
     * Runs on a background thread because it blocks on HTTP, with up to 10 s to connect and 10 s
     * to read. Every failure sets STOPPED and reports its own error code without calling
     * createQosSession.
     */
    private void requestQosToken(final QosCreateReq req, final StartQosCallback callback, final LinkType linkType, final NSMnaQosConfig config) {
        String ispName = NetStatusUtil.getISPName(MTPApi.CONTEXT.getContext());
        int ispCode = NetStatusUtil.getISPCode(MTPApi.CONTEXT.getContext());

        MTPApi.LOGGER.info("NSMNAQos", "req token ispName: %s, ispCode:%d", ispName, ispCode);
        // Accepts one carrier's name in simplified Chinese, traditional Chinese or lower-case
        // English; any other name, including null, skips the token fetch and creates the session
        // with an empty token.
        if (!"中国电信".equals(ispName) && !"中國電信".equals(ispName)
                && !"china telecom".equals(ispName)) {
            MTPApi.LOGGER.info("NSMNAQos", "isp name not fit china telecom, don't need request capacity");

            QosCapacity capacity = new QosCapacity();
            capacity.setSCTCCToken("");
            req.setTQosCapacity(capacity);

            createQosSession(req, callback, linkType, config);
            return;
        }

        URL url = null;
        try {
            url = new URL("http://qos.189.cn/qos-api/getToken?appid=YOUR_APP_ID");
        } catch (MalformedURLException e) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_MALFORMED_URL_EXCEPTION, "err: " + e.getLocalizedMessage(), 0);
            return;
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_OPEN_CONNECTION_ERR, "err: " + e.getLocalizedMessage(), 0);
            return;
        }

        // Each limit is 10 s. Without caching, each start asks the server for a fresh token.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);

        try {
            connection.setRequestMethod("GET");
        } catch (ProtocolException e) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_SET_PROTOCOL_ERR, "err: " + e.getLocalizedMessage(), 0);
            return;
        }

        try {
            connection.connect();
        } catch (IOException e) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_CONNECT_ERR, "err: " + e.getLocalizedMessage(), 0);
            // After connect() has been attempted, each failure path disconnects before returning
            // so the connection is released.
            connection.disconnect();
            return;
        }

        int itags;
        try {
            itags = connection.getResponseCode();
        } catch (IOException e) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_GET_RESP_CODE_ERR, "err: " + e.getLocalizedMessage(), 0);
            connection.disconnect();
            return;
        }

        // Any status other than 200 is a failure, and the code goes into the message.
        if (itags != HttpURLConnection.HTTP_OK) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_HTTP_RESP_NOT_200, "http status code: " + itags, 0);
            connection.disconnect();
            return;
        }

        // Reads the whole body in 1024-byte chunks. itags is reused here as the count of bytes
        // read.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            InputStream inputStream = connection.getInputStream();
            byte[] tmp = new byte[1024];
            while((itags = inputStream.read(tmp)) != -1){
                outputStream.write(tmp,0,itags);
            }
        } catch (IOException e) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_READ_RESP_FAIL, "err: " + e.getLocalizedMessage(), 0);
            connection.disconnect();
            return;
        }

        connection.disconnect();

        // Decodes the bytes with the platform default charset.
        String result = outputStream.toString();
        if (result == null || result.isEmpty()) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_DECODE_HTTP_RESP_FAIL, "http resp is empty", 0);
            return;
        }

        Map<String, String> map = null;
        try {
            // Expects a flat object of string values; any exception from parsing is reported as
            // QUERY_TOKEN_DECODE_JSON_FAIL.
            map = (Map<String, String>) JsonUtils.parseJson(result, new TypeToken<Map<String, String>>(){}.getType());
        } catch (Exception e) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_DECODE_JSON_FAIL, "err: " + e.getLocalizedMessage(), 0);
            return;
        }

        if (map == null || map.isEmpty()) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_DECODE_JSON_FAIL, "json map is empty", 0);
            return;
        }

        // An "error" key wins even when "result" is also present.
        if (map.containsKey("error")) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_SERVER_RETURN_ERR, "err: " + formatErrorMap(map), 0);
            return;
        }

        if (!map.containsKey("result")) {
            this.qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, QUERY_TOKEN_SERVER_RESP_NOT_CONTAIN_RESULT, "err: " + formatErrorMap(map), 0);
            return;
        }

        String token = map.get("result");

        MTPApi.LOGGER.info("NSMNAQos", "query token suc");

        QosCapacity capacity = new QosCapacity();
        capacity.setSCTCCToken(token);
        req.setTQosCapacity(capacity);

        createQosSession(req, callback, linkType, config);
    }

    /**
     * Sends createQos on the given link, allowing 3 retries. The callbacks run asynchronously and
     * update the status map and openQosLinks from there.
     */
    private void createQosSession(QosCreateReq qosCreateReq, final StartQosCallback callback, final LinkType linkType, final NSMnaQosConfig config) {
        NSCall<QosCreateRsp> nsCall = NS.get(LiveLaunchServant.class).createQos(qosCreateReq);
        nsCall.enqueue(new NSCallback<QosCreateRsp>() {
            @Override
            public void onResponse(NSResponse<QosCreateRsp> response) {
                QosCreateRsp rsp = response.getData();
                StringBuilder stringBuilder = new StringBuilder();
                // Renders the whole response as text for the log and error message.
                rsp.display(stringBuilder, 0);

                // A nonzero iRet counts as failure, but the server's iDuration is still passed to
                // the callback.
                if (rsp.getIRet() != 0) {
                    qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                    notifyStartQosResult(callback, false, QOS_SIGNAL_SERVER_RETURN_ERR, "iRet !=0, is: " + stringBuilder.toString(), rsp.iDuration);
                } else {
                    MTPApi.LOGGER.info("NSMNAQos", "open qos suc, info: %s", stringBuilder.toString());
                    // Replaces any earlier entry for this link, so each renew stores the newest
                    // session id.
                    OpenQosLinkInfo linkInfo = new OpenQosLinkInfo(config, rsp.sSessionId, rsp.iDuration);
                    openQosLinks.put(linkType, linkInfo);

                    if (config.enabled) {
                        // iDuration is in seconds; for example, 600 becomes 600000 ms for
                        // updateRenewInterval.
                        updateRenewInterval(rsp.iDuration * 1000L);
                        HySignalClient.getInstance().addLinkStatusListener(linkType, NSMNAImpl.this);
                    }

                    qosStatusMap.put(linkType, NSMnaQosStatus.OPENED);
                    notifyStartQosResult(callback, true, SUCCESS, rsp.getSMsg(), rsp.getIDuration());
                }
            }

            @Override
            public void onError(NSException error) {
                final Throwable e = NSErrorUtil.unwrap(error);
                int code = NSErrorUtil.getCode(e);
                int subCode = NSErrorUtil.getSubCode(e);
                String msg = NSErrorUtil.getMessage(e);
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                notifyStartQosResult(callback, false, QOS_NS_ERROR, "ns err: (" + code + "," + subCode + "), " + msg, 0);
            }

            @Override
            public void onCancelled() {

            }
        }, new NSSettings.Builder().setLinkType(linkType.getId()).setRetryCount(3).build());
    }

    /**
     * Formats entries as key'value joined by ^. For example, a map with error=x then code=1 gives
     * "error'x^code'1", in the map's iteration order. Null keys are skipped, null values print as
     * empty, and any exception returns its message instead.
     */
    private String formatErrorMap(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "empty";
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                if (next.getKey() == null) {
                    continue;
                }
                stringBuilder.append(next.getKey()).append("'").
                        append(next.getValue() == null ? "" : next.getValue()).append(iterator.hasNext() ? "^" : "");
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return e.getLocalizedMessage();
        }
    }

    @Override
    public void startMnaQos(NSMnaQosConfig config, final StartQosCallback callback) {
        if (config == null) {
            notifyStartQosResult(callback, false, CONFIG_ERROR, "config is null", 0);
            return;
        }

        final LinkType linkType = config.getLinkType();
        // Set before any check, so even a start that ends up rejected shows OPENING briefly.
        qosStatusMap.put(linkType, NSMnaQosStatus.OPENING);

        boolean currentNetNotSupport = false;

        // Registering before the network checks keeps an enabled config even when this attempt is
        // rejected, so a later link reconnect retries it.
        if (config.enabled) {
            autoRenewConfigs.put(linkType, config);
            HySignalClient.getInstance().addLinkStatusListener(linkType, this);
        }

        final Enum menu = config.getMenu();
        String netType = NetworkUtils.getNetWorkType();
        // A "wifi" or "none" network type is rejected. With enabled set, the status stays OPENING
        // while it waits for the listener; otherwise it goes to STOPPED.
        if (netType.equals("wifi") || netType.equals("none")) {
            currentNetNotSupport = true;
        }

        final NSMnaQosConfig finalConfig = config;

        if (currentNetNotSupport) {
            if (!finalConfig.enabled) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                notifyStartQosResult(callback, false, CURRENT_NET_WIFI_NOT_SUPPORT, "current not net or active is wifi, if want start when net change, set autoRenewLease=true", 0);
            } else {
                notifyStartQosResult(callback, false, CURRENT_NET_WIFI_NOT_SUPPORT, "current not net or active is wifi, autoRenewLease=true, will try connect ready", 0);
            }
            return;
        }

        // A disconnected long link is handled the same way as an unsupported network.
        if (!HySignalClient.getInstance().isLongLinkConnected(linkType)) {
            if (!finalConfig.enabled) {
                qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                notifyStartQosResult(callback, false, LINK_NOT_CONNECTED_FOR_MNA, "link: '" + linkType.getName() + "' not connect", 0);
            } else {
                notifyStartQosResult(callback, false, LINK_NOT_CONNECTED_FOR_MNA, "current link not  active , autoRenewLease=true, will try connect ready", 0);
            }
            return;
        }

        // The link info gives the server IP placed in vDestIp; without it there is no destination.
        final NSNetUtilApi.SignalLinkInfo info = HySignalClient.getInstance().getLinkInfo(linkType);
        if (info == null) {
            qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStartQosResult(callback, false, GET_LINK_CURRENT_IP_NULL, "link: '" + linkType.getName() + "' get current IP null", 0);
            return;
        }

        qosStatusMap.put(linkType, NSMnaQosStatus.OPENING);

        final ArrayList<String> destIp = new ArrayList<>();
        destIp.add(info.ip);

        // Fills the request with the menu name, the link's private and public IPv4, a one-element
        // destination list, the device id, and the link name as the source.
        final String privateIp = HySignalClient.getInstance().getLocalPrivateIP(linkType);
        final QosDeviceInfo qosDeviceInfo = new QosDeviceInfo();
        qosDeviceInfo.sDeviceId = FieldsCache.getInstance().getDeviceId();

        final QosCreateReq qosCreateReq = new QosCreateReq();
        qosCreateReq.setSQosMenu(menu.toString());
        qosCreateReq.setSPrivateIpv4(privateIp);
        qosCreateReq.setSPublicIpv4(HySignalLaunch.getInstance().getPublicIp());
        qosCreateReq.setVDestIp(destIp);
        qosCreateReq.setTQosDeviceInfo(qosDeviceInfo);
        qosCreateReq.setSQosFrom(linkType.getName());

        StringBuilder stringBuilder = new StringBuilder();
        qosCreateReq.display(stringBuilder, 0);
        MTPApi.LOGGER.info("NSMNAQos", "start qos qosCreateReq: %s", stringBuilder.toString());

        // The token fetch does blocking network I/O, so it leaves the calling thread; startMnaQos
        // returns before any result exists.
        ThreadManager.executeAsync(new Runnable() {
            @Override
            public void run() {
                requestQosToken(qosCreateReq, callback, linkType, finalConfig);
            }
        });
    }

    @Override
    public void stopMnaQos(final LinkType linkType, final StopQosCallback callback) {
        // Removing the auto-renew config first means neither renewTask nor a reconnect can reopen
        // this link.
        qosStatusMap.put(linkType, NSMnaQosStatus.STOPPING);
        autoRenewConfigs.remove(linkType);

        // With no recorded session there is nothing to delete, so the link goes straight to
        // STOPPED and reports failure.
        if (!openQosLinks.containsKey(linkType)) {
            qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
            notifyStopQosResult(callback, false, CLOSE_LINK_QOS_NOT_OPENED, "link: '" + linkType.getName() + "' not opened qos");
            return;
        }

        ThreadManager.executeAsync(new Runnable() {
            @Override
            public void run() {
                QosDeleteReq deleteReq = new QosDeleteReq();
                // Reads the session id on the background thread when the task runs.
                deleteReq.setSSessionId(openQosLinks.get(linkType).sessionId);
                deleteReq.display(new StringBuilder(), 0);

                MTPApi.LOGGER.info("NSMNAQos", "will stop qos, req: %S");

                NSCall<QosDeleteRsp> nsCall = NS.get(LiveLaunchServant.class).deleteQos(deleteReq);
                nsCall.enqueue(new NSCallback<QosDeleteRsp>() {
                    @Override
                    public void onResponse(NSResponse<QosDeleteRsp> response) {
                        QosDeleteRsp rsp = response.getData();
                        final StringBuilder stringBuilder = new StringBuilder();
                        rsp.display(stringBuilder, 0);
                        // On a nonzero iRet the entry stays in openQosLinks, so a later stopMnaQos
                        // can try the delete again.
                        if (rsp.getIRet() != 0) {
                            notifyStopQosResult(callback, false, QOS_SIGNAL_SERVER_RETURN_ERR, "iRet !=0, is: " + stringBuilder.toString());
                        } else {
                            MTPApi.LOGGER.info("NSMNAQos", "stop qos suc, rsp:%s", stringBuilder.toString());
                            // Only a successful delete forgets the session and marks the link
                            // STOPPED.
                            openQosLinks.remove(linkType);
                            qosStatusMap.put(linkType, NSMnaQosStatus.STOPPED);
                            notifyStopQosResult(callback, true, SUCCESS, rsp.getSMsg());
                        }
                    }

                    @Override
                    public void onError(NSException error) {
                        final Throwable e = NSErrorUtil.unwrap(error);
                        int code = NSErrorUtil.getCode(e);
                        int subCode = NSErrorUtil.getSubCode(e);
                        String msg = NSErrorUtil.getMessage(e);

                        notifyStopQosResult(callback, false, QOS_NS_ERROR, "ns err: (" + code + "," + subCode + "), " + msg);
                    }

                    @Override
                    public void onCancelled() {

                    }
                }, new NSSettings.Builder().setLinkType(3).build());
            }
        });
    }
}
