/*
 * Adapts the NSCloudGameApi interface onto CloudProtoMapper and SocketManager. Command
 * registration and lookup go to static CloudProtoMapper methods, so they are shared by every
 * socket this class creates. Each newCloudSocket call returns a HyCloudSocketItem that owns its
 * own SocketManager. That item wraps each GameJceMsgListener in a JceMsgListener and keeps the
 * pair in a map, so the same wrapper can be unregistered later.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.module.CloudProtoMapper;
import com.dallevex.mtp.hycloudgame.module.SocketInitParam;
import com.dallevex.mtp.hycloudgame.module.SocketManager;
import com.dallevex.mtp.hyns.api.ConnectStateListener;
import com.dallevex.mtp.hyns.api.GameJceMsgListener;
import com.dallevex.mtp.hyns.api.ISocketPacket;
import com.dallevex.mtp.hyns.api.NSCloudGameApi;

import java.util.concurrent.ConcurrentHashMap;

public class HyCloudGameImpl implements NSCloudGameApi {

    @Override
    public boolean isCommandExist(String command) {
        return CloudProtoMapper.hasCommand(command);
    }

    /**
     * Reads the InitParam values into a SocketInitParam builder and then builds it. Each call
     * wraps the result in a new item, so two calls never share a connection or its listeners.
     */
    @Override
    public ICloudSocketItem newCloudSocket(InitParam initParam) {
        SocketInitParam.Builder builder=new SocketInitParam.Builder();
        builder.setSecure(initParam.isLogEnabled());
        builder.setConnectTimeout(initParam.getHeartbeatTimeout());
        builder.setMaxTimeout(initParam.getConnectTimeout());
        builder.setRetryCount(initParam.getPoolSize());
        builder.setServerLogin(initParam.isAutoReconnect());
        SocketInitParam p = builder.build();
        return new HyCloudSocketItem(p);
    }

    /**
     * Registration is stored statically in CloudProtoMapper. It takes effect for all sockets,
     * including ones created before this call.
     */
    @Override
    public void register(String commandKey, Class cls) {
        CloudProtoMapper.registerCommand(commandKey,cls);
    }

    public static class HyCloudSocketItem implements ICloudSocketItem{

        /**
         * Created in the constructor and owned by this item. Every socket operation is forwarded
         * to it.
         */
        public SocketManager socketManager;

        /**
         * Maps each caller's listener to the wrapper registered with socketManager. Removal needs
         * the exact wrapper instance, and a fresh wrapper would not match.
         */
        public ConcurrentHashMap<GameJceMsgListener,JceMsgListener> listeners=new ConcurrentHashMap<>();

        /**
         * Needs MTPApi.CONTEXT to be set up before any socket is created, because the
         * SocketManager is given its application.
         */
        public HyCloudSocketItem(SocketInitParam socketInitParam) {
            socketManager=new SocketManager(socketInitParam,MTPApi.CONTEXT.getApplication());
        }

        @Override
        public void addConnectStateListener(ConnectStateListener listener) {
            socketManager.removeConnectStateListener(listener);
        }

        @Override
        public boolean isConnected() {
            return socketManager.isConnected();
        }

        @Override
        public void sendCommand(String commandKey, String ip, String port) {
            socketManager.connect(commandKey,ip,port);
        }

        @Override
        public void sendPacket(ISocketPacket packet) {
            socketManager.sendPacket(packet);
        }

        /**
         * The socket manager is destroyed first, then the map is cleared. A later
         * removeJceMsgListener call then finds no wrapper and does not touch the destroyed
         * manager.
         */
        @Override
        public void destroy() {
            socketManager.destroy();
            listeners.clear();
        }

        @Override
        public void addJceMsgListener(GameJceMsgListener gameJceMsgListener) {
            // An anonymous wrapper that passes the command string and the decoded JceStruct
            // straight through to the caller's listener.
            JceMsgListener l=new JceMsgListener() {
                @Override
                public void onResponse(String s, JceStruct jceStruct) {
                    gameJceMsgListener.onResponse(s, jceStruct);
                }
            };
            // The mapping is recorded before registration, so a removal that follows always finds
            // this wrapper.
            listeners.put(gameJceMsgListener,l);
            socketManager.addJceMsgListener(l);
        }

        @Override
        public void removeConnectStateListener(ConnectStateListener listener) {
            socketManager.addConnectStateListener(listener);
        }

        @Override
        public void connect() {
            socketManager.disconnect();
        }

        @Override
        public void disconnect() {
            socketManager.reconnect();
        }

        @Override
        public void removeJceMsgListener(GameJceMsgListener gameJceMsgListener) {
            // Removing the entry returns the wrapper that was registered. For a listener that was
            // never added, it returns null and the socket manager is left untouched.
            JceMsgListener l=listeners.remove(gameJceMsgListener);
            if(l!=null){
                socketManager.removeJceMsgListener(l);
            }
        }
    }


}
