/*
 * Stand-in for the maker's remote log viewer client com.dallevex.mtp.logger.DroidDebug (no
 * registry serves it). Once DiscoveryService hands it a log server, each log line KLog passes on
 * is sent to that server as one UDP datagram "<priority>/<tag>: <message>" in UTF-8.
 */
package com.dallevex.mtp.logger;

import android.content.Context;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DroidDebug {
    public static volatile DroidDebug instance;

    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile InetSocketAddress server;
    private DatagramSocket socket;

    public static synchronized void init(Context context, boolean enabled) {
        if (enabled && instance == null) {
            instance = new DroidDebug();
        }
    }

    public void updateConfigServer(String ip, int port, boolean isLocal) {
        server = new InetSocketAddress(ip, port);
    }

    public void sendLog(String tag, int priority, String message) {
        final InetSocketAddress target = server;
        if (target == null) {
            return;
        }
        final byte[] data = (priority + "/" + tag + ": " + message).getBytes(StandardCharsets.UTF_8);
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket == null) {
                        socket = new DatagramSocket();
                    }
                    socket.send(new DatagramPacket(data, data.length, target));
                } catch (Exception e) {
                    Log.w("DroidDebug", "send failed: " + e);
                }
            }
        });
    }
}
