/*
 * Immutable settings for NetworkUtil.post, built only through Builder, which starts from defaults
 * and overrides just the fields it has setters for.
 */
package com.dallevex.mtp.httputils;

/**
 * How {@link NetworkUtil#post} talks to a server.
 */
public class NetConfig {
    public final boolean debugMode;
    public final int bufferSize;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;

    private NetConfig(Builder builder) {
        debugMode = builder.debugMode;
        bufferSize = builder.bufferSize;
        connectTimeoutMs = builder.connectTimeoutMs;
        readTimeoutMs = builder.readTimeoutMs;
    }

    public static class Builder {
        private boolean debugMode;
        /**
         * post raises any buffer size below 1024 to 1024.
         */
        private int bufferSize = 4096;
        /**
         * The builder has no setters for the two timeouts, so every NetConfig uses 10000 ms for
         * both connect and read.
         */
        private int connectTimeoutMs = 10000;
        private int readTimeoutMs = 10000;

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public NetConfig build() {
            return new NetConfig(this);
        }
    }
}
