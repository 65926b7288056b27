/*
 * Stand-in for the maker's xlog configuration (com.dallevex.mtp.xlog, over a customised Tencent
 * Mars xlog; no registry serves it). Holds what XLogClient needs to place and roll its files.
 */
package com.dallevex.mtp.xlog;

public class XLogConfig {
    public final String namePrefix;
    public final String logDir;
    public final long maxFileSize;
    public final boolean compress;
    public final int cacheDays;

    private XLogConfig(Builder b) {
        namePrefix = b.namePrefix;
        logDir = b.logDir;
        maxFileSize = b.maxFileSize;
        compress = b.compress;
        cacheDays = b.cacheDays;
    }

    public static class Builder {
        private String namePrefix = "logs";
        private String logDir;
        private long maxFileSize;
        private boolean compress;
        private int cacheDays;

        public Builder setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder setCacheDays(int cacheDays) {
            this.cacheDays = cacheDays;
            return this;
        }

        public XLogConfig build() {
            return new XLogConfig(this);
        }
    }
}
