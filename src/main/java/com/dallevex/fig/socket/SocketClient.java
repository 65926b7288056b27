/*
 * Runs a TCP client on a thread of its own. connect records the target and starts a thread whose
 * run opens the socket and starts a SocketTransceiver to receive. That same thread then becomes a
 * Looper thread whose Handler performs every write. send only posts byte arrays to that Handler,
 * so writes happen on the connection thread in posting order. Incoming bytes are split into
 * length-prefixed messages by TcpStickPackage, using buffer to carry partial data between reads,
 * and each message, close and error goes to the listener. release quits the looper and stops the
 * transceiver.
 */
package com.dallevex.fig.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

public class SocketClient implements Runnable {

    private static final String TAG = "SocketClient";

    /**
     * Null until run has prepared the looper, so send fails before that point.
     */
    public volatile Handler handler;
    public volatile ISocketListener listener;

    public SocketTransceiver transceiver;

    /**
     * Becomes true only after handler is assigned and is cleared by the transceiver's
     * onDisconnected callback.
     */
    public volatile boolean connected = false;

    public String hostIp;
    public int port;
    /**
     * Holds the incomplete tail of the stream between receive calls. A partial message longer than
     * its MAX_LEN capacity makes dispatchPackets throw.
     */
    public ByteBuffer buffer = ByteBuffer.allocate(SocketTransceiver.MAX_LEN);

    /**
     * The field initializer for tag runs before this body, so tag ends up holding the argument
     * even though it is declared below.
     */
    public SocketClient(String tag) { this.tag = tag; }

    public volatile String tag = "";

    public void setListener(ISocketListener listener) {
        this.listener = listener;
    }

    public void release() {
        if (handler != null) {
            // Pending messages are removed first, so quitSafely leaves nothing to deliver, and
            // Looper.loop in run returns.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
        }
        if (transceiver != null) {
            // Closing the socket ends the receive loop, which in turn fires onDisconnected and the
            // listener's onClose.
            transceiver.stop();
            transceiver = null;
        }
    }

    public void connect(String hostIP, int port) {
        FigLogManager.INSTANCE.info(TAG,
            "connect() called with: hostIP = [" + hostIP + "], port = [" + port + "]");
        this.hostIp = hostIP;
        this.port = port;
        // Each call starts another thread, and run reads hostIp and port from the fields on that
        // thread.
        new Thread(this, tag + "_SocketClient_" + System.currentTimeMillis()).start();
    }

    public final SocketTransceiver getConnectedTransceiver() {
        // Stays null until run has finished setup and set connected.
        return isConnected() ? transceiver : null;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean send(byte[] data) {
        final SocketTransceiver encryptSocket = getConnectedTransceiver();
        if (encryptSocket == null) {
            FigLogManager.INSTANCE.error(TAG, "send: getTransceiver() == null");
            return false;
        }
        Bundle bundle = new Bundle();
        // The key "input" must match the one handleMessage reads.
        bundle.putByteArray("input", data);
        Message msg = new Message();
        msg.setData(bundle);

        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            FigLogManager.INSTANCE.error(TAG, "mHandler not ready, will miss message");
            return false;
        }
        return true;
    }

    @Override
    public void run() {
        final String threadName = Thread.currentThread().getName();
        try {
            // Create a connection and use the connection as SocketTransceiver, and start thread to
            // receive/send
            Socket mSocket = new Socket();
            // Nagle's algorithm is turned off so that small frames are sent at once rather than
            // being batched.
            mSocket.setTcpNoDelay(true);
            mSocket.setKeepAlive(true);
            final SocketAddress sockaddr = new InetSocketAddress(hostIp, port);
            // Gives up after 5000 ms, and the failure reaches the catch below, which reports it
            // through onError.
            mSocket.connect(sockaddr, 5000);
            // A read that waits 5000 ms without data throws SocketTimeoutException, which ends the
            // transceiver's loop, so a silent connection is closed after 5 seconds.
            mSocket.setSoTimeout(5000);
            transceiver = new SocketTransceiver(mSocket, tag) {
                @Override
                public void onReceive(InetAddress inetAddress, byte[] data, int length) {
                    final String threadName = Thread.currentThread().getName();
                    if (listener != null) {
                        try {
                            // Runs on the receive thread, and buffer is touched only from this
                            // callback.
                            TcpStickPackage.dispatchPackets(data, length, buffer, listener);
                        } catch (Exception e) {
                            // Parse failures are reported as errors, but the connection itself
                            // stays open.
                            listener.onError(e);
                            e.printStackTrace();
                            FigLogManager.INSTANCE.error(TAG, threadName + ":onReceive: ", e);
                        }
                    }
                }

                @Override
                public void onDisconnected(InetAddress inetAddress) {
                    final String threadName = Thread.currentThread().getName();
                    connected = false;
                    if (listener != null) {
                        FigLogManager.INSTANCE.info(TAG, threadName + "mListener.onClose");
                        // Always reports code 0 and remote false, whichever side closed the
                        // connection.
                        listener.onClose(0, "normal", false);
                    }
                }
            };
            // Receiving starts before the handler exists, so onMessage can fire before
            // onConnected.
            transceiver.start();

            // Makes this thread a message loop, and the handler below is bound to it, so all
            // writes run here one at a time.
            Looper.prepare();
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(final Message msg) {
                    try {
                        if (getConnectedTransceiver() != null) {
                            getConnectedTransceiver().send(msg.getData().getByteArray("input"));
                        } else {
                            FigLogManager.INSTANCE.error(TAG,
                                threadName + "getTransceiver()==null");
                        }
                    } catch (final Exception e) {
                        FigLogManager.INSTANCE.error(TAG, threadName + "handleMessage ", e);
                    }
                }
            };

            // Set after handler is assigned, so once isConnected is true, send finds a handler.
            connected = true;
            if (listener != null) {
                listener.onConnected();
            }
            // Blocks until the looper is quit, which in this class only release does.
            Looper.loop();
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG,
                threadName + ":socket run hostIP = [" + hostIp + "], port = [" + port + "]", e);
            if (listener != null) {
                listener.onError(e);
            }
        }
        FigLogManager.INSTANCE.info(TAG, "run: " + "finish");
    }
}
