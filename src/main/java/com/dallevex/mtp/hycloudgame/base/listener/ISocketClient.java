package com.dallevex.mtp.hycloudgame.base.listener;

import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.api.ISocketPacket;

/**
 * One cloud-game connection. The monitor logs in once the socket is open and keeps the heartbeat
 * going after the login is answered.
 */
public interface ISocketClient {
    void connect(String serverIp, String serverPort, ISocketStateMonitor monitor);

    void reConnect();

    void disconnect();

    void destroy();

    void send(ISocketPacket packet);

    void onLoginResponse();

    void setMessageDispatcher(IMessageDispatcher dispatcher);

    void setSocketStateListener(ISocketStateListener listener);

    void setMessageDispatchListener(WebSocketHandler.OnMessageDispatchListener listener);
}
