/*
 * Wraps a connected Socket in data streams and a background receive thread. start launches run,
 * which reads up to MAX_LEN bytes at a time and passes a copy of each chunk to the subclass's
 * onReceive. The loop ends when the transceiver is stopped, when the socket closes, at end of
 * stream, or on any read error including a timeout. After that it closes the streams and calls
 * onDisconnected. send writes on the caller's thread. stop clears the running flag and closes the
 * socket so that a blocked read wakes up.
 */
package com.dallevex.fig.socket;

import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public abstract class SocketTransceiver implements Runnable{
    private static final String TAG = "SocketTransceiver";

    /**
     * Reused for every read, which is why onReceive receives a copy rather than this array. The
     * static MAX_LEN is initialized before instance fields, so the size is already set here.
     */
    public byte[] readBuffer = new byte[MAX_LEN];
    public static final int MAX_LEN = 40 * 1024;

    public volatile String tag = "";

    //The actual socket
    public Socket socket;

    //Thread to handle this
    public volatile Thread thread;

    //Input and Output
    public DataInputStream  input;
    public DataOutputStream output;

    public InetAddress address;

    /**
     * Volatile because stop writes it from a thread other than the receive thread.
     */
    public volatile boolean running = false;

    public SocketTransceiver(Socket socket, String tag) {
        this.socket = socket;
        this.tag=tag;
        address = socket.getInetAddress();
        try {
            input = new DataInputStream(socket.getInputStream());
            output = new DataOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            e.printStackTrace();
            running=false;
        }
    }
    /**
     * Called on the receive thread with a new array holding exactly length bytes.
     */
    public abstract void onReceive(InetAddress address, byte[] data, int length);

    public abstract void onDisconnected(InetAddress address);

    /**
     * Writes data as given, with no length prefix added, so framing is up to the caller. Write
     * failures are logged and returned as false.
     */
    public boolean send(byte[] data) {
        if (data == null) {
            FigLogManager.INSTANCE.error(TAG, "send() data == null");
            return false;
        }
        if (output == null) {
            FigLogManager.INSTANCE.error(TAG, "send() out == null");
            return false;
        }
        String  threadName = Thread
            .currentThread().getName();
        try {
            output.write(data);
            output.flush();
            return true;
        } catch (Exception e) {
            FigLogManager.INSTANCE.error(TAG, threadName+" send()" + e);
            return false;
        }
    }


    public void start(){
        FigLogManager.INSTANCE.info(TAG, "start() called");
        // A second start while the thread is alive does nothing, but after the thread has exited,
        // start creates a new one.
        if (thread != null&&thread.isAlive()) {
            return;
        }
        thread = new Thread(this, tag + "_receive_" + System.currentTimeMillis());
        // Set before the thread starts, so that the loop condition already holds at its first
        // check.
        running = true;
        thread.start();
    }

    @Override
    public void run() {
        int             len;
        final String  threadName = Thread
            .currentThread().getName();
        while (this.running && socket != null && socket.isConnected() && !socket.isClosed()) {
            try {
                if (input != null) {
                    // Blocks until data arrives, the socket is closed, or the socket read timeout
                    // expires.
                    len = input.read(readBuffer, 0, readBuffer.length);
                    if (len < 0) {
                        // End of stream: the remote peer closed the connection.
                        break;
                    }
                    if (len > 0) {
                        if (len <= MAX_LEN) {
                            // The copy is needed because readBuffer is overwritten by the next
                            // read.
                            byte[] tmpBuffer = new byte[len];
                            System.arraycopy(readBuffer, 0, tmpBuffer, 0, len);
                            onReceive(address, tmpBuffer, len);
                        } else {
                            //Just skip this message, should never reach here!!!!!
                            FigLogManager.INSTANCE.error(TAG,
                                threadName + " receive socket: " + socket.getRemoteSocketAddress()
                                    + "socket size:" + len + " > MAX_LEN  !!!!!");
                        }
                    }
                }
            } catch (SocketTimeoutException e) {
                // A timeout ends the loop, so a connection with no incoming data for the socket
                // timeout is treated as disconnected.
                FigLogManager.INSTANCE.error(TAG, threadName + "socket:" + socket.getRemoteSocketAddress() + " SocketTimeoutException:", e);
                break;
            } catch (Exception e) {
                FigLogManager.INSTANCE.error(TAG, threadName + "socket:" + socket.getRemoteSocketAddress() + " Exception: ", e);
                break;
            }
        }

        try {
            // Closing a socket's stream also closes the socket itself.
            input.close();
            output.close();
            input = null;
            output = null;
        } catch (IOException e) {
            FigLogManager.INSTANCE.error(TAG, threadName + "close socket:" + socket.getRemoteSocketAddress() + " Exception: ", e);
            e.printStackTrace();
        }
        FigLogManager.INSTANCE.info(TAG, threadName + "socket:" + socket.getRemoteSocketAddress() + "tcp socket thread exit");
        // Runs once per run, after the streams have been nulled, so any send made after this
        // returns false.
        onDisconnected(address);
    }


    public void stop() {
        FigLogManager.INSTANCE.info(TAG, "stop() called");
        // Cleared first so that the loop stops at its next condition check.
        running = false;
        try {
            if (socket != null && socket.isConnected() && !socket.isClosed()) {
                // Closing the socket is what wakes a blocked read, because interrupt alone does
                // not unblock a java.io socket read.
                input.close();
                output.close();
                socket.close();
            }
            if (thread != null) {
                FigLogManager.INSTANCE.info(TAG, "thread interrupt");
                thread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FigLogManager.INSTANCE.error(TAG, "stop");
        }
    }




}
