/*
 * Part of the signal long-link client stand-in (see HySignalClient): the cloud-game link, a plain
 * TCP connection to the first reachable address of the custom list the app sets for the room
 * (the cloud machine that the backend's connect answer names; the cloud-machine stand-in in runs
 * and tests). Each message is one frame, a 4-byte big-endian length and then the message bytes:
 * what the app sends goes out as it is, each frame received reaches the push listeners as the
 * pushed data. Connecting and losing the connection are reported to the link-status listeners.
 * There is no TLS: a list set with port 0 (the SSL mode) has no port to connect to, so the link
 * stays down.
 */
package com.dallevex.hysignal.core;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class CloudGameLink {
    private final List<NSLongLinkApi.PushDataListener> listeners = new CopyOnWriteArrayList<>();
    private final List<NSNetUtilApi.LinkStatusListener> statusListeners;
    private volatile String[] ips = new String[0];
    private volatile int port;
    private volatile int timeout = 20_000;
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private boolean connecting;

    CloudGameLink(List<NSNetUtilApi.LinkStatusListener> statusListeners) {
        this.statusListeners = statusListeners;
    }

    void setAddresses(String[] ips, int port) {
        this.ips = ips.clone();
        this.port = port;
    }

    void addListener(NSLongLinkApi.PushDataListener listener) {
        listeners.add(listener);
    }

    void removeListener(NSLongLinkApi.PushDataListener listener) {
        listeners.remove(listener);
    }

    boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    NSNetUtilApi.SignalLinkInfo info() {
        Socket s = socket;
        return isConnected() ? new NSNetUtilApi.SignalLinkInfo(s.getInetAddress().getHostAddress(), s.getPort()) : null;
    }

    /** Connects on a thread of its own unless connected or connecting. */
    void open(long timeoutMs) {
        synchronized (this) {
            if (isConnected() || connecting || port <= 0) {
                return;
            }
            connecting = true;
        }
        timeout = (int) Math.min(Integer.MAX_VALUE, Math.max(1, timeoutMs));
        Thread thread = new Thread(this::connectAndRead, "HySignal-cloudgame");
        thread.setDaemon(true);
        thread.start();
    }

    void open() {
        open(timeout);
    }

    void close() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Sends one message; false when the link is down. */
    boolean send(byte[] body) {
        DataOutputStream o = out;
        if (o == null || !isConnected()) {
            return false;
        }
        try {
            synchronized (o) {
                o.writeInt(body.length);
                o.write(body);
                o.flush();
            }
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    private void connectAndRead() {
        Socket s = null;
        for (String ip : ips) {
            try {
                s = new Socket();
                s.connect(new InetSocketAddress(ip, port), timeout);
                break;
            } catch (IOException e) {
                s = null;
            }
        }
        synchronized (this) {
            connecting = false;
        }
        if (s == null) {
            report(false);
            return;
        }
        try (Socket connected = s; DataInputStream in = new DataInputStream(connected.getInputStream())) {
            out = new DataOutputStream(connected.getOutputStream());
            socket = connected;
            report(true);
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                for (NSLongLinkApi.PushDataListener listener : listeners) {
                    listener.onPushData(new NSLongLinkApi.PushData(frame));
                }
            }
        } catch (IOException e) {
            socket = null;
            out = null;
            report(false);
        }
    }

    private void report(boolean connected) {
        for (NSNetUtilApi.LinkStatusListener listener : statusListeners) {
            listener.onLinkStatusChanged(LinkType.CLOUD_GAME_LONG_LINK.id, connected);
        }
    }
}
