/*
 * Describes one outgoing request: Builder collects values over its defaults, build() derives a cgi
 * path when none is set and turns off retry for such paths, then the Request constructor copies
 * every builder field. copyFrom seeds a builder from an existing Request so that a variant can be
 * built from it. All fields except channel are final.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;

public class Request {
    public final int cmdId;
    public final String cgi;

    public final String traceId;
    public final int retryCount;
    /**
     * channel is the only non-final field, so it can change after build(); a cgi already derived
     * from it keeps the old channel.
     */
    public int channel;
    public final boolean limitFlow;
    public final boolean limitFrequency;
    public final boolean networkStatusSensitive;
    public final int priority;
    public final int totalTimeout;
    /**
     * The array is shared with the builder, not copied, so writing into it later changes this
     * request's body and any copy made through copyFrom.
     */
    public final byte[] body;
    public final String shortHost;
    public final boolean isEncoded;
    public final boolean isSendOnly;
    public final boolean allowRetry;
    public final boolean isStartNoNetFastFail;

    /**
     * Takes the builder values exactly as they stand; only going through build() first makes sure
     * cgi and allowRetry are derived.
     */
    public Request(Builder builder) {
        this.cmdId = builder.cmdId;
        this.cgi = builder.cgi;
        this.traceId = builder.traceId;
        this.retryCount = builder.retryCount;
        this.channel = builder.channel;
        this.limitFlow = builder.limitFlow;
        this.limitFrequency = builder.limitFrequency;
        this.networkStatusSensitive = builder.networkStatusSensitive;
        this.priority = builder.priority;
        this.totalTimeout = builder.totalTimeout;
        this.body = builder.body;
        this.shortHost = builder.shortHost;
        this.isEncoded = builder.isEncoded;
        this.isSendOnly = builder.isSendOnly;
        this.allowRetry = builder.allowRetry;
        this.isStartNoNetFastFail = builder.isStartNoNetFastFail;
    }

    public String getCgi() {
        return cgi;
    }

    public int getChannel() {
        return channel;
    }

    public int getCmdId() {
        return cmdId;
    }

    public byte[] getBody() {
        return body;
    }


    public boolean isEncoded() {
        return isEncoded;
    }


    public boolean isAllowRetry() {
        return allowRetry;
    }

    public boolean isSendOnly() {
        return isSendOnly;
    }

    public boolean isLimitFlow() {
        return limitFlow;
    }

    public boolean isLimitFrequency() {
        return limitFrequency;
    }

    public boolean isNetworkStatusSensitive() {
        return networkStatusSensitive;
    }

    public int getPriority() {
        return priority;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTotalTimeout() {
        return totalTimeout;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Only the listed fields appear; body, isEncoded and allowRetry are left out.
     */
    @Override
    public String toString() {
        return "Request{" +
                "cmdId=" + cmdId +
                ", cgi=" + cgi +
                ", retryCount=" + retryCount +
                ", channel=" + channel +
                ", limitFlow=" + limitFlow +
                ", limitFrequency=" + limitFrequency +
                ", networkStatusSensitive=" + networkStatusSensitive +
                ", priority=" + priority +
                ", totalTimeout=" + totalTimeout +
                ", traceId=" + traceId +
                ", shortHost=" + shortHost +
                ", isSendOnly=" + isSendOnly +
                ", isStartNoNetFastFail=" + isStartNoNetFastFail + '}';
    }

    /**
     * Defaults: cmdId -1, retryCount -1, channel 3, priority 3, totalTimeout 0, traceId none,
     * empty cgi and shortHost, null body, isSendOnly false, allowRetry and isStartNoNetFastFail
     * true.
     */
    public static class Builder {

        public int cmdId = -1;
        public String cgi = "";

        public String traceId = "none";

        public int retryCount = -1;
        public int channel = 3;
        public boolean limitFlow = false;
        public boolean limitFrequency = false;
        public boolean networkStatusSensitive = false;
        public int priority = 3;
        public int totalTimeout = 0;
        public byte[] body;
        public String shortHost = "";
        public boolean isEncoded = false;

        public boolean isSendOnly = false;//默认收包

        public boolean allowRetry = true;

        public boolean isStartNoNetFastFail = true;

        public Builder() {

        }

        /**
         * Example: with cgi left empty, channel 3 and cmdId 1001, cgi becomes /indie/3/1001; that
         * path contains /indie/, so allowRetry is forced to false even after setAllowRetry(true).
         * A null cgi takes the same route, while an explicit cgi without /indie/ keeps allowRetry
         * as set.
         */
        public Request build() {
            // The derived path is written back into the builder, so a second build() on the same
            // builder keeps it even if channel or cmdId changed in between.
            if (cgi == null || cgi.equals("")) {
                cgi = "/indie/" + channel + "/" + cmdId;
            }
            if (cgi.contains("/indie/")) {
                allowRetry = false;
            }
            return new Request(this);
        }

        public Builder setCgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder setChannel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder setCmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder setEncoded(boolean encoded) {
            isEncoded = encoded;
            return this;
        }

        /**
         * Copies each field of msg, sharing its body array; if msg.cgi is null or empty, the path
         * is rebuilt from the copied channel and cmdId. allowRetry is copied as is and is forced
         * to false only when build() later runs on an /indie/ path.
         */
        public Builder copyFrom(Request msg) {
            this.cmdId = msg.cmdId;
            this.cgi = msg.cgi;
            this.traceId = msg.traceId;
            this.retryCount = msg.retryCount;
            this.channel = msg.channel;
            this.limitFlow = msg.limitFlow;
            this.limitFrequency = msg.limitFrequency;
            this.networkStatusSensitive = msg.networkStatusSensitive;
            this.priority = msg.priority;
            this.totalTimeout = msg.totalTimeout;
            this.body = msg.body;
            this.shortHost = msg.shortHost;
            this.isEncoded = msg.isEncoded;
            this.isSendOnly = msg.isSendOnly;
            this.allowRetry = msg.allowRetry;
            if (cgi == null || cgi.equals("")) {
                cgi = "/indie/" + channel + "/" + cmdId;
            }
            this.isStartNoNetFastFail = msg.isStartNoNetFastFail;
            return this;
        }

        public Builder setAllowRetry(boolean allowRetry) {
            this.allowRetry = allowRetry;
            return this;
        }

        public Builder setSendOnly(boolean sendOnly) {
            isSendOnly = sendOnly;
            return this;
        }


        public Builder setLimitFlow(boolean limitFlow) {
            this.limitFlow = limitFlow;
            return this;
        }

        public Builder setLimitFrequency(boolean limitFrequency) {
            this.limitFrequency = limitFrequency;
            return this;
        }

        public Builder setNetworkStatusSensitive(boolean networkStatusSensitive) {
            this.networkStatusSensitive = networkStatusSensitive;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setShortHost(String shortHost) {
            this.shortHost = shortHost;
            return this;
        }

        public Builder setTotalTimeout(int totalTimeout) {
            this.totalTimeout = totalTimeout;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }
    }

    public static class EasyBuilder {
        public EasyBuilder() {
            LinkType linkType = LinkType.DEF_REQUEST_LONG_LINK;
        }
    }
}
