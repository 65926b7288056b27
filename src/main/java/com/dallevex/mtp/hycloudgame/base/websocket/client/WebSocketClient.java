/*
 * Keeps one OkHttp websocket for a cloud-game connection and routes its events to the monitor, the
 * dispatcher and the state listener. WebSocketHandler calls back into the package-private onOpen,
 * onMessage, onClosed and onFailure. Each of these first checks that the event's socket is the
 * current one, so events from a socket that was closed or replaced are dropped. Every public and
 * callback method synchronizes on the client, so the socket, the listeners and the retry counter
 * are read and changed under one lock.
 */
package com.dallevex.mtp.hycloudgame.base.websocket.client;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hyns.api.ISocketPacket;

import java.nio.ByteBuffer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * A cloud-game connection over a websocket to ws://ip:port. A failed socket is opened again up to
 * retryCount times before the error is reported; a successful login resets the count.
 */
public class WebSocketClient implements ISocketClient {
    private static final String TAG = "WebSocketClient";

    /**
     * One OkHttpClient is shared by every open, including retries and reconnects.
     */
    private final OkHttpClient httpClient = new OkHttpClient();
    private final int retryCount;

    private WebSocket webSocket;
    private String serverIp;
    private String serverPort;
    private ISocketStateMonitor monitor;
    private IMessageDispatcher dispatcher;
    private ISocketStateListener stateListener;
    private WebSocketHandler.OnMessageDispatchListener unpacker;
    /**
     * Counts the failed opens since the last login answer; onFailure compares it with retryCount.
     */
    private int retries;

    public WebSocketClient(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public synchronized void connect(String serverIp, String serverPort, ISocketStateMonitor monitor) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
        this.monitor = monitor;
        // The new socket replaces any earlier one in webSocket, after which the earlier socket's
        // events fail the identity checks and are dropped.
        open();
    }

    private synchronized void open() {
        Request request = new Request.Builder().url("ws://" + serverIp + ":" + serverPort).build();
        // newWebSocket returns at once and connects in the background; the handler holds this
        // client so its callbacks can be matched against webSocket.
        webSocket = httpClient.newWebSocket(request, new WebSocketHandler(this));
    }

    @Override
    public synchronized void reConnect() {
        // Without a prior connect there is no address to reopen, so the call does nothing.
        if (serverIp == null) {
            return;
        }
        // Closing first stops the monitor and clears webSocket, so the old socket's close callback
        // is ignored rather than reported as a disconnect.
        closeSocket();
        open();
    }

    @Override
    public synchronized void disconnect() {
        closeSocket();
    }

    @Override
    public synchronized void destroy() {
        closeSocket();
        // closeSocket runs before the fields are cleared, so the monitor still gets its stop call.
        dispatcher = null;
        stateListener = null;
        unpacker = null;
        monitor = null;
    }

    private void closeSocket() {
        if (monitor != null) {
            monitor.stop();
        }
        // webSocket is cleared before close is called, so this socket's own onClosed and onFailure
        // no longer match and stay silent.
        WebSocket socket = webSocket;
        webSocket = null;
        if (socket != null) {
            // 1000 is the websocket protocol's status code for a normal closure.
            socket.close(1000, "disconnect");
        }
    }

    @Override
    public synchronized void send(ISocketPacket packet) {
        // A null packet, or a packet sent while no socket exists, is logged and dropped; it is not
        // kept for a later socket.
        if (webSocket == null || packet == null) {
            MTPApi.LOGGER.info(TAG, "send dropped, socket not open");
            return;
        }
        webSocket.send(ByteString.of(packet.getByteBuffer()));
    }

    @Override
    public synchronized void onLoginResponse() {
        retries = 0;
        // The heartbeat starts only now, after the login is answered, and init completion is
        // reported after the heartbeat has started.
        if (monitor != null) {
            monitor.startHeartbeat();
        }
        if (stateListener != null) {
            stateListener.onSocketInitCompleted();
        }
    }

    @Override
    public synchronized void setMessageDispatcher(IMessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public synchronized void setSocketStateListener(ISocketStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public synchronized void setMessageDispatchListener(WebSocketHandler.OnMessageDispatchListener listener) {
        this.unpacker = listener;
    }

    synchronized void onOpen(WebSocket socket) {
        // Drops the event of a socket that was closed or replaced after it was opened.
        if (socket != webSocket) {
            return;
        }
        if (stateListener != null) {
            stateListener.onSocketConnected();
        }
        if (monitor != null) {
            monitor.start();
        }
    }

    synchronized void onMessage(WebSocket socket, ByteBuffer bytes) {
        if (socket != webSocket || dispatcher == null) {
            return;
        }
        byte[] data;
        // When an unpacker is set it strips the framing; otherwise the frame's remaining bytes are
        // copied as they are.
        if (unpacker != null) {
            data = unpacker.unpack(bytes);
        } else {
            data = new byte[bytes.remaining()];
            bytes.get(data);
        }
        dispatcher.dispatchMessage(data);
    }

    synchronized void onClosed(WebSocket socket) {
        if (socket != webSocket) {
            return;
        }
        // With webSocket cleared, send drops packets until connect or reConnect opens a new
        // socket.
        webSocket = null;
        if (monitor != null) {
            monitor.stop();
        }
        if (stateListener != null) {
            stateListener.onSocketDisconnected();
        }
    }

    synchronized void onFailure(WebSocket socket, int code, Throwable t) {
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        if (monitor != null) {
            monitor.stop();
        }
        MTPApi.LOGGER.info(TAG, "socket failure code=%s, retries=%s", code, retries);
        // With retryCount 2, the first and second failures each reopen at once and the third
        // reports onSocketError; a login answer in between sets retries back to 0.
        if (retries < retryCount) {
            retries++;
            // The reopen happens immediately, with no delay between attempts.
            open();
        } else if (stateListener != null) {
            stateListener.onSocketError(code, t);
        }
    }
}
