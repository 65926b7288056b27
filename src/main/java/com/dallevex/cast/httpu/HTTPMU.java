package com.dallevex.cast.httpu;

import android.util.Log;

import com.dallevex.cast.http.NanoHTTPD;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketAddress;

public abstract class HTTPMU {

    public volatile MulticastSocket socket;
    public Thread listenerThread;
    public String name;

    public HTTPMU(String name) {
        this.name = name;
    }

    /**
     * Called on the listener thread for each datagram that parses; while it runs, no further
     * datagram is received.
     */
    public abstract void handlePacket(HTTPPacket packet);

    public static MulticastSocket getSocketOf(HTTPMU owner) {
        return owner.getSocket();
    }

    public final MulticastSocket getSocket() {
        return this.socket;
    }

    public void startListening() throws IOException {
        // Created unbound so that reuse-address is set before the listener thread binds port 1900.
        // The runnable must be built after this assignment because its constructor copies the
        // socket.
        this.socket = new MulticastSocket((SocketAddress) null);
        this.socket.setReuseAddress(true);
        MultiCastRunnable runnable = new MultiCastRunnable(this);

        this.listenerThread = new Thread(runnable);
        this.listenerThread.setDaemon(true);
        this.listenerThread.setName(this.name + " Listener");
        this.listenerThread.start();

        // wait until the listener has joined the group or failed
        while ((!runnable.isJoined()) && (runnable.getError() == null)) {
            try {
                Thread.sleep(10L);
            } catch (Throwable ignored) {
            }
        }

        // A bind or join failure is rethrown to the caller only after the socket is closed and
        // cleared, so a failed start leaves no socket open. By then the listener thread has
        // already returned.
        if (runnable.getError() != null) {
            NanoHTTPD.safeClose(this.socket);
            this.socket = null;
            throw runnable.getError();
        }
    }

    public void stopListening() {
        try {
            if (this.socket != null) {
                try {
                    // A failure to leave the group is only logged, so the socket below is still
                    // closed.
                    this.socket.leaveGroup(InetAddress.getByName("239.255.255.250"));
                } catch (Exception e) {
                    Log.e("HTTPMU", "Could not leaveGroup", e);
                }
                // Closing unblocks the listener's pending receive, which then throws. The loop
                // condition then sees the closed socket and exits, which lets the join below
                // return.
                NanoHTTPD.safeClose(this.socket);
                this.socket = null;
            }

            if (this.listenerThread != null) {
                this.listenerThread.join();
                this.listenerThread = null;
            }
        } catch (Exception e) {
            Log.e("HTTPMU", "Could not stop multicast", e);
        }
    }

    public static class MultiCastRunnable implements Runnable {
        public HTTPMU owner;
        public MulticastSocket socket;
        public volatile IOException error;
        public volatile boolean joined = false;
        public byte[] buffer = new byte[8192];
        public DatagramPacket packet = new DatagramPacket(this.buffer, this.buffer.length);

        public MultiCastRunnable(HTTPMU owner) {
            this.owner = owner;
            // Keeps its own copy of the socket, so the loop still sees it as closed after
            // stopListening clears the owner's field.
            this.socket = HTTPMU.getSocketOf(owner);
        }

        public IOException getError() {
            return this.error;
        }

        public boolean isJoined() {
            return this.joined;
        }

        @Override
        public void run() {
            try {
                if (this.socket != null) {
                    // Binds port 1900 on the wildcard address; reuse-address lets it share the
                    // port with other sockets that also enable it.
                    this.socket.bind(new InetSocketAddress(1900));
                    InetAddress address = InetAddress.getByName("239.255.255.250");
                    this.socket.joinGroup(address);
                    this.joined = true;
                }
            } catch (IOException e) {
                this.error = e;
                return;
            }

            do {
                HTTPPacket packet = null;
                try {
                    if (this.socket != null) {
                        this.socket.receive(this.packet);
                        try {
                            packet = HTTPPacket.parse(this.packet);
                        } catch (Exception e) {
                            Log.e("HTTPMU", "decode packet broken");
                        }

                        if (packet != null) {
                            this.owner.handlePacket(packet);
                        }
                    }
                } catch (Exception e) {
                    Log.e("HTTPMU", "receive packet error", e);
                } finally {
                    // receive shrinks the packet length to the size of the last datagram.
                    // Restoring the full 8192 keeps a later, larger datagram from being cut short.
                    this.packet.setLength(this.buffer.length);
                }
            } while ((this.socket != null) && (!this.socket.isClosed()));
        }
    }
}
