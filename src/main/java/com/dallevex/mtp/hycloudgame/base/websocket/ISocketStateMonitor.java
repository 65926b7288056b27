package com.dallevex.mtp.hycloudgame.base.websocket;

/**
 * Drives the login and the heartbeat of a connection.
 */
public abstract class ISocketStateMonitor {
    /** Called when the socket opens: sends the login. */
    public abstract void start();

    /** Called when the login is answered. */
    public abstract void startHeartbeat();

    /** Called when the socket closes or fails. */
    public abstract void stop();
}
