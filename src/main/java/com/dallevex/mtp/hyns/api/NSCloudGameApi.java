/*
 * Declares the cloud game socket API: newCloudSocket turns an InitParam into an ICloudSocketItem,
 * which connects, sends commands or packets, and reports to the connect-state and message
 * listeners added to it. register ties a command name to a class, and isCommandExist checks a
 * name, so callers can test a command before using it. InitParam is normally made through its
 * Builder, whose defaults fill any setting the caller leaves alone.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSCloudGameProtocol;

import org.jetbrains.annotations.NotNull;

@NSApi(NSCloudGameProtocol.class)
public interface NSCloudGameApi {

    ICloudSocketItem newCloudSocket(@NotNull InitParam initParam);

    /**
     * 注册 Socket 命令类型
     */
    void register(String commandName, Class cmdClass);

    /**
     * socket 命令校验
     */
    boolean isCommandExist(String commandName);

    /**
     * Socket settings passed to newCloudSocket; the fields are public and mutable, so each getter
     * returns whatever was last assigned, through the constructor or directly.
     */
    class InitParam {
        public int poolSize;
        public boolean logEnabled;
        public int connectTimeout;
        public int heartbeatTimeout;
        public boolean autoReconnect;

        public InitParam(int poolSize,
                         boolean logEnabled,
                         int connectTimeout,
                         int heartbeatTimeout,
                         boolean autoReconnect) {
            this.poolSize = poolSize;
            this.logEnabled = logEnabled;
            this.connectTimeout = connectTimeout;
            this.heartbeatTimeout = heartbeatTimeout;
            this.autoReconnect = autoReconnect;
        }

        public int getHeartbeatTimeout() {
            return heartbeatTimeout;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public int getPoolSize() {
            return poolSize;
        }

        public boolean isAutoReconnect() {
            return autoReconnect;
        }

        public boolean isLogEnabled() {
            return logEnabled;
        }

        /**
         * Each setter returns this for chaining; connectTimeout and autoReconnect have no setter,
         * so they stay at 40 * 1000 = 40000 and true unless the public field is written directly.
         */
        public static class Builder {
            public int poolSize = 1;
            public boolean logEnabled = false;
            public int connectTimeout = 40 * 1000;
            public int heartbeatTimeout = 30 * 1000;
            public boolean autoReconnect = true;

            public Builder setHeartbeatTimeout(int heartbeatTimeout) {
                this.heartbeatTimeout = heartbeatTimeout;
                return this;
            }

            public Builder setLogEnabled(boolean logEnabled) {
                this.logEnabled = logEnabled;
                return this;
            }

            public Builder setPoolSize(int poolSize) {
                this.poolSize = poolSize;
                return this;
            }

            /**
             * Copies the current builder values into a new InitParam; all of them are primitives,
             * so later builder changes do not reach an InitParam already built.
             */
            public InitParam build() {
                return new InitParam(poolSize, logEnabled, connectTimeout, heartbeatTimeout, autoReconnect);
            }
        }
    }

    /**
     * One socket returned by newCloudSocket; each add method for connect-state or message
     * listeners has a matching remove method taking the same listener type.
     */
    interface ICloudSocketItem {
        void sendCommand(String cmdCode, String command, String traceId);

        void sendPacket(ISocketPacket packet);

        void addConnectStateListener(ConnectStateListener cb);

        void addJceMsgListener(GameJceMsgListener listener);

        boolean isConnected();

        void connect();

        void disconnect();

        void destroy();

        void removeConnectStateListener(ConnectStateListener cb);

        void removeJceMsgListener(GameJceMsgListener listener);
    }

    interface SocketConstant {

    }
}
