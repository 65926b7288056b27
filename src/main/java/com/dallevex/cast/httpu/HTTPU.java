/*
 * Sends and receives HTTP-style datagrams over one unicast UDP socket on a system-chosen port.
 * start opens the socket and a daemon thread running SingleCastRunnable, which receives, parses
 * with HTTPPacket.parse and calls handlePacket on that thread. Unlike HTTPMU, start returns
 * without waiting for the thread. send writes through the same socket, so replies addressed to its
 * port reach the listener. stop closes the socket, which ends the loop, and then joins the thread.
 */
package com.dallevex.cast.httpu;

import android.util.Log;

import com.dallevex.cast.http.NanoHTTPD;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;

public abstract class HTTPU {
    public volatile DatagramSocket socket;
    public Thread listenerThread;
    public String name;

    public HTTPU(String name) {
        this.name = name;
    }

    public abstract void handlePacket(HTTPPacket packet);

    /**
     * Returns false if start has not run or stop has cleared the socket. It also returns false
     * when serialising or sending throws, which is logged.
     */
    public boolean send(HTTPPacket packet, SocketAddress socketAddress) {
        if (socket == null) {

            return false;
        }

        try {
            byte[] data = packet.toBytes();
            DatagramPacket datagramPacket = new DatagramPacket(data, data.length, socketAddress);
            socket.send(datagramPacket);
            return true;
        } catch (Exception e) {
            Log.e("HTTPU", "send packet error", e);
        }
        return false;
    }

    public final DatagramSocket getSocket() {
        return socket;
    }

    public void start() throws IOException {
        socket = new DatagramSocket();
        SingleCastRunnable runnable = new SingleCastRunnable(this);

        this.listenerThread = new Thread(runnable);
        this.listenerThread.setDaemon(true);
        this.listenerThread.setName(this.name + " Listener");
        this.listenerThread.start();
    }

    public void stop() {
        try {

            if (socket != null) {
                NanoHTTPD.safeClose(socket);
                // Closing makes the pending receive throw, and the loop's closed check then ends
                // the thread, so the join below returns.
                socket = null;
            }

            if (this.listenerThread != null) {
                this.listenerThread.join();
                this.listenerThread = null;
            }
        } catch (Exception e) {
            Log.e("HTTPU", "Could not stop singlecast", e);
        }
    }

    public static class SingleCastRunnable implements Runnable {
        public HTTPU owner;
        public DatagramSocket socket;
        public byte[] buffer = new byte[8192];
        public DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

        public SingleCastRunnable(HTTPU owner) {
            this.owner = owner;
            // Copies the socket at construction, so it must be built after start assigns it. The
            // loop keeps using this copy after stop clears the owner's field.
            this.socket = HTTPU.getSocketOf(owner);
        }

        @Override
        public void run() {
            do {
                HTTPPacket packet = null;
                try {
                    socket.receive(this.packet);
                    try {
                        packet = HTTPPacket.parse(this.packet);
                    } catch (Exception e) {
                        Log.e("HTTPU", "decode packet broken", e);
                    }

                    if (packet != null) {
                        this.owner.handlePacket(packet);
                    }
                } catch (Exception e) {
                    Log.e("HTTPU", "receive packet error", e);
                } finally {
                    // Restores the full 8192-byte length that receive cut down to the previous
                    // datagram's size.
                    this.packet.setLength(this.buffer.length);
                }
            } while ((this.socket != null) && (!this.socket.isClosed()));
        }
    }

    public static DatagramSocket getSocketOf(HTTPU owner) {
        return owner.getSocket();
    }
}
