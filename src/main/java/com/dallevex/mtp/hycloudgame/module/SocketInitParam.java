/*
 * Holds the connection settings that SocketManager reads. The retry count and server-login flag go
 * to the socket factory, and the secure flag picks the login message. The connect timeout goes
 * into MonitorInfo, and maxTimeout bounds the gap between heartbeat replies in milliseconds.
 */
package com.dallevex.mtp.hycloudgame.module;

public class SocketInitParam {
    public int retryCount;
    public boolean secure;
    //心跳超时时间
    public int maxTimeout;
    public int connectTimeout;
    public boolean serverLogin = false;

    public SocketInitParam() {
    }

    /**
     * This constructor stores maxTimeout unchanged; only Builder.build() adds the connect timeout
     * to it.
     */
    public SocketInitParam(int retryCount, boolean secure, int maxTimeout, int connectTimeout, boolean serverLogin) {
        this.retryCount = retryCount;
        this.secure = secure;
        this.maxTimeout = maxTimeout;
        this.connectTimeout = connectTimeout;
        this.serverLogin = serverLogin;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getMaxTimeout() {
        return this.maxTimeout;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean isServerLogin() {
        return this.serverLogin;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public static final class Builder {
        public int retryCount = 1;
        public boolean secure = false;
        //心跳超时时间
        public int maxTimeout = 40 * 1000;
        public int connectTimeout = 30 * 1000;
        public boolean serverLogin = false;

        public SocketInitParam build() {
            // The stored heartbeat limit is maxTimeout plus connectTimeout. The defaults give
            // 40000 + 30000 = 70000 ms, and setMaxTimeout(10000) alone gives 10000 + 30000 = 40000
            // ms.
            return new SocketInitParam(retryCount, secure, maxTimeout + connectTimeout, connectTimeout, serverLogin);
        }

        public Builder() {
        }

        public Builder setServerLogin(boolean serverLogin) {
            this.serverLogin = serverLogin;
            return this;
        }

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setMaxTimeout(int maxTimeout) {
            this.maxTimeout = maxTimeout;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }
    }
}
