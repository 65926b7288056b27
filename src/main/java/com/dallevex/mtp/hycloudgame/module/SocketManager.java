/*
 * Owns one socket client for a cloud game room and links it to the rest of the module. The
 * constructor builds the client through SocketFactory and installs a frame unpacker. It also sets
 * up a MessageDispatcher whose listener reacts to login and heartbeat replies and then passes
 * decoded structs to jceMsgListeners. A state listener updates the connected flags and fans out to
 * connectStateListeners, and a network broadcast receiver is registered. connect() attaches these
 * pieces, builds the login message and a ClientMonitor, and opens the connection. Regaining the
 * network while reconnectEnabled is set calls reconnect(), destroy() undoes all of it, and the
 * shared lock guards both listener lists.
 */
package com.dallevex.mtp.hycloudgame.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.duowan.HUYA.ServerLogin;
import com.duowan.HUYA.UserLogin;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.SocketFactory;
import com.dallevex.mtp.hycloudgame.base.data.MonitorInfo;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.base.utils.NetworkUtil;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.api.ConnectStateListener;
import com.dallevex.mtp.hyns.api.ISocketPacket;
import com.dallevex.mtp.hyns.api.SocketPacket;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class SocketManager {

    private static final String TAG = "NetService-SocketManager";
    private static AtomicInteger mRequestID = new AtomicInteger(1);

    /**
     * 连接参数
     */
    public SocketInitParam initParam;
    /**
     * connected turns true only in onSocketInitCompleted and false on error or disconnect.
     * connectRequested blocks a second connect() until a connect, disconnect, error or failed
     * connectToServer clears it.
     */
    public Boolean connected = false;
    public boolean connectRequested = false;
    public String roomId;
    public ArrayList<ConnectStateListener> connectStateListeners = new ArrayList<>();
    /**
     * Holds the time of the last heartbeat reply in ms, with 0 meaning none seen yet. Only the
     * dispatcher listener writes it, so disconnect and reset leave it as is.
     */
    public long lastHeartbeatTime = 0L;
    public ISocketListener socketListener;
    public SocketManager.NetworkConnectChangedReceiver networkReceiver;
    public MessageDispatcher dispatcher;
    public ArrayList<JceMsgListener> jceMsgListeners = new ArrayList<>();
    public final Object lock = new Object();
    /**
     * Set only after connectToServer hands off without throwing and cleared by disconnect and
     * destroy. The network receiver reconnects only while it is true.
     */
    public boolean reconnectEnabled = false;
    public ISocketStateListener socketStateListener;

    public void addJceMsgListener(JceMsgListener lis) {
        synchronized (lock) {
            jceMsgListeners.add(lis);
        }
    }

    public void addConnectStateListener(ConnectStateListener connectLis) {
        synchronized (lock) {
            if (connectStateListeners != null && connectLis != null) {
                connectStateListeners.add(connectLis);
            }
        }
    }


    /**
     * Clears the message listeners and room id and detaches the dispatcher from the client, but
     * keeps the connect-state listeners and the network receiver.
     */
    public void reset() {
        synchronized (lock) {
            if (jceMsgListeners != null) {
                jceMsgListeners.clear();
            }
        }
        roomId = "";
        if (socketClient != null) {
            socketClient.setMessageDispatcher(null);
        }
    }

    public void connect(final String serverIP, final String servicePort, final String token) {
        if (connectRequested) {
            MTPApi.LOGGER.info(TAG, "hasConnected, return.");
            return;
        }
        // Connect-state listeners added before this call are dropped here, so callers have to add
        // them after connect() to hear about this attempt.
        synchronized (lock) {
            if (connectStateListeners != null) {
                connectStateListeners.clear();
            }
        }

        MTPApi.LOGGER.info(TAG, "connect sServerIP:%s, iServerPort:%s, sRoomId:%s", serverIP, servicePort, token);
        roomId = token;
        connectRequested = true;
        // Attaching here restores the dispatcher after reset() has set it to null on the client.
        if (socketClient != null) {
            socketClient.setMessageDispatcher(dispatcher);
            socketClient.setSocketStateListener(socketStateListener);
        }
        connectToServer(serverIP, servicePort);
    }

    /**
     * Socket中心
     */
    public final ISocketClient socketClient;

    public final void connectToServer(String serverIP, String servicePort) {
        MTPApi.LOGGER.info(TAG, "connectTube %s:%s, roomId:%s ", serverIP, servicePort, roomId);
        String serverAddress = "ws://" + serverIP + ":" + servicePort;
        try {
            Object tmpLogin;
            // The secure flag picks both the login struct and its command. Both names are
            // registered in CloudProtoMapper, and the dispatcher listener treats a reply under
            // either one as the login response.
            if (initParam.isSecure()) {
                tmpLogin = new ServerLogin(roomId);
            } else {
                tmpLogin = new UserLogin(roomId);
            }

            String command;
            if (initParam.isSecure()) {
                command = "serverlogin";
            } else {
                command = "userlogin";
            }
            // The connect timeout is what MonitorInfo gets as its second argument. ClientMonitor
            // is built here, so its handler binds to the Looper of the thread that calls
            // connect().
            MonitorInfo monitorInfo = new MonitorInfo((JceStruct) tmpLogin, initParam.getConnectTimeout(), command);
            ClientMonitor monitor = new ClientMonitor(monitorInfo, socketClient);
            socketClient.connect(serverIP, servicePort, monitor);
            reconnectEnabled = true;
        } catch (Exception e1) {
            e1.printStackTrace();
            MTPApi.LOGGER.error(TAG, e1.toString());
            // Clearing the flag on failure lets a later connect() try again, and reconnectEnabled
            // keeps its previous value.
            connectRequested = false;
        }
    }

    public void disconnect() {
        connectRequested = false;
        reconnectEnabled = false;
        if (socketClient != null) {
            socketClient.disconnect();
        }
    }

    /**
     * 消息分发
     */
    public final void setupMessageDispatcher() {
        dispatcher = new MessageDispatcher();
        // 设置消息监听器
        dispatcher.setListener(new JceMsgListener() {
            @Override
            public void onResponse(String command, final JceStruct struct) {
                switch (command) {
                    case "userlogin":
                    case "serverlogin":
                        if (socketClient != null) {
                            socketClient.onLoginResponse();
                        }
                        break;
                    case "heartbeat":
                        // The first reply only records its time and returns before the fan-out
                        // below, so jceMsgListeners never see it. Later replies compare the gap
                        // with getMaxTimeout(). With the Builder default of 70000 ms, replies at 0
                        // and 75000 ms exceed it and fire onHeartbeatTimeout, and the time is
                        // updated either way.
                        final long begin = System.currentTimeMillis();
                        if (lastHeartbeatTime == 0) {
                            lastHeartbeatTime = begin;
                            return;
                        } else if (begin - lastHeartbeatTime > initParam.getMaxTimeout()) {
                            //心跳超时
                            if (socketListener != null) {
                                socketListener.onHeartbeatTimeout();
                            }
                            lastHeartbeatTime = begin;
                            break;
                        }
                        lastHeartbeatTime = begin;
                        break;
                }
                // Listeners run on the dispatch thread while the lock is held. A listener that
                // adds or removes a JceMsgListener inside its callback changes the list mid-loop,
                // which the ArrayList iterator can reject with ConcurrentModificationException.
                synchronized (lock) {
                    if (jceMsgListeners != null) {
                        String finalCommand = command;
                        for (JceMsgListener item : jceMsgListeners) {
                            item.onResponse(finalCommand, struct);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called when the gap between heartbeat replies exceeds the configured max timeout. It runs on
     * the dispatcher thread and is skipped while socketListener is null.
     */
    public interface ISocketListener {
        /**
         * 心跳超时
         */
        void onHeartbeatTimeout();
    }

    public final void setupSocketStateListener() {
        socketStateListener = new ISocketStateListener() {
            @Override
            public void onSocketError(int errorCode, Throwable throwable) {
                // An error clears both flags, so isConnected() turns false and a fresh connect()
                // is allowed.
                connected = false;
                connectRequested = false;
                MTPApi.LOGGER.info(TAG, "onSocketError errorCode=%d, throwable=%s", errorCode, throwable);
                synchronized (lock) {
                    if (connectStateListeners != null) {
                        int reason = errorCode;
                        for (ConnectStateListener item : connectStateListeners) {
                            item.onSocketError(reason);
                        }
                    }
                }
            }

            @Override
            public void onSocketConnected() {
                // A transport connection alone leaves connected false; only onSocketInitCompleted
                // makes it true.
                connectRequested = false;
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketConnected ");
                synchronized (lock) {
                    if (connectStateListeners != null) {
                        for (ConnectStateListener item : connectStateListeners) {
                            item.onSocketConnected();
                        }
                    }
                }
            }

            @Override
            public void onSocketDisconnected() {
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketDisconnected ");
                connectRequested = false;
                connected = false;
                synchronized (lock) {
                    if (connectStateListeners != null) {
                        for (ConnectStateListener item : connectStateListeners) {
                            item.onSocketDisconnected();
                        }
                    }
                }
            }

            @Override
            public void onSocketInitCompleted() {
                connected = true;
                MTPApi.LOGGER.info(TAG, "wrapper onSocketInitCompleted");
                synchronized (lock) {
                    if (connectStateListeners != null) {
                        for (ConnectStateListener item : connectStateListeners) {
                            item.onSocketInitCompleted();
                        }
                    }
                }
            }

        };
    }

    public SocketManager(SocketInitParam initParam, Context context) {
        this.initParam = initParam;
        // The client gets the settings' retry count and server-login flag. The dispatcher and
        // state listener built next are attached to it only by connect().
        socketClient = SocketFactory.createSocketClient(initParam.getRetryCount(), this.initParam.isServerLogin(), context);
        setupMessageDispatcher();
        setupSocketStateListener();
        socketClient.setMessageDispatchListener(new WebSocketHandler.OnMessageDispatchListener() {
            @Override
            public byte[] unpack(ByteBuffer bytes) {
                // Each incoming buffer is parsed as a SocketPacket, and only its data payload is
                // returned.
                SocketPacket packet = new SocketPacket();
                packet.parse(bytes);
                return packet.data;
            }

        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new SocketManager.NetworkConnectChangedReceiver();
        // The receiver is registered on the application context from MTPApi, not on the context
        // passed in, and it stays registered until destroy().
        MTPApi.CONTEXT.getApplicationContext().registerReceiver(networkReceiver, filter);
        networkReceiver.addNetworkStateListener(new NetworkStateListener() {
            @Override
            public void onNetworkChanged(boolean isConnected) {
                // Reconnect happens only when the network is up again or has changed, and only
                // between a successful connectToServer and a disconnect or destroy.
                if (isConnected && reconnectEnabled) {
                    MTPApi.LOGGER.info(TAG, "onNetChange, reconnect now.");
                    reconnect();
                }
            }
        });
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network reports connected
     * with state CONNECTED; any missing piece gives false.
     */
    public static boolean hasActiveNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }

        return false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void destroy() {
        // Disabling reconnect first keeps a network broadcast that arrives during teardown from
        // calling reconnect().
        reconnectEnabled = false;
        reset();
        socketClient.destroy();
        synchronized (lock) {
            this.connectStateListeners.clear();
            // Nulling the list is why the listener methods null-check it. After destroy, adding or
            // removing connect-state listeners does nothing.
            this.connectStateListeners = null;
        }
        if (networkReceiver != null) {
            networkReceiver.removeAllListeners();
            MTPApi.CONTEXT.getApplicationContext().unregisterReceiver(networkReceiver);
        }
        jceMsgListeners.clear();
        // Shutting down the dispatcher quits its thread, so frames still queued there are
        // discarded.
        dispatcher.shutdown();
        dispatcher = null;
        socketStateListener = null;
    }

    public static interface NetworkStateListener {
        /**
         * 网络是否连接状态
         */
        void onNetworkChanged(boolean isConnected);
    }

    public static class NetworkConnectChangedReceiver extends BroadcastReceiver {
        public boolean mHasNetWork = true;
        public ArrayList<SocketManager.NetworkStateListener> mNetStateListenerList = new ArrayList<>();
        /**
         * The receiver starts as connected and with the network type found at construction, so the
         * first broadcast notifies only if either one differs.
         */
        public String mNetType = NetworkUtil.getNetworkType(MTPApi.CONTEXT.getApplicationContext());

        public void addNetworkStateListener(SocketManager.NetworkStateListener listener) {
            if (listener != null) {
                mNetStateListenerList.add(listener);
            }
        }

        public void removeAllListeners() {
            mNetStateListenerList.clear();
        }

        public NetworkConnectChangedReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isConnected = SocketManager.hasActiveNetwork(context);
            String netType = NetworkUtil.getNetworkType(MTPApi.CONTEXT.getApplicationContext());
            MTPApi.LOGGER.info(TAG, "onReceiveNetworkConnectChanged isConnected=%s, mHasNetWork=%s, netType=%s, mNetType=%s",
                    isConnected, mHasNetWork, netType, mNetType);
            // Listeners hear only changes. A switch from one network type to another while still
            // connected notifies true and so triggers a reconnect, while a repeat broadcast with
            // the same state and type notifies nothing.
            if (mHasNetWork != isConnected || !mNetType.equals(netType)) {
                mHasNetWork = isConnected;
                mNetType = netType;
                for (SocketManager.NetworkStateListener item : mNetStateListenerList) {
                    item.onNetworkChanged(mHasNetWork);
                }
            }

            mHasNetWork = isConnected;
        }
    }

    public void reconnect() {
        MTPApi.LOGGER.info(TAG, "reConnectSocket");
        if (socketClient != null) {
            socketClient.reConnect();
        }
    }

    public void removeJceMsgListener(JceMsgListener lis) {
        synchronized (lock) {
            jceMsgListeners.remove(lis);
        }
    }

    public void removeConnectStateListener(ConnectStateListener connectLis) {
        synchronized (lock) {
            if (connectStateListeners != null && connectLis != null) {
                connectStateListeners.remove(connectLis);
            }
        }
    }

    /**
     * The log prints the packet length, or "null" for a null packet, and a null packet is still
     * passed on to the client.
     */
    public void sendPacket(ISocketPacket socketPacket) {
        MTPApi.LOGGER.debug(TAG, "sendWebSocketPacket: %s.", socketPacket != null ? socketPacket.length() : "null");
        if (socketClient != null) {
            socketClient.send(socketPacket);
        }
    }
}
