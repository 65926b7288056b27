/*
 * Starts, stops and reads latency monitoring separately for each LinkType; getCurrentLatency
 * returns an NSLatency for the given link.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSLatencyMonProtocol;

@NSApi(NSLatencyMonProtocol.class)
public interface NSLatencyMonApi {

    boolean startMonitorLatency(LinkType linkType);

    boolean stopMonitorLatency(LinkType linkType);

    NSLatency getCurrentLatency(LinkType linkType);

    /**
     * All three latency values start at -1 and isMonitoring at false.
     */
    class NSLatency {
        public long lastLatency = -1L;
        public long minLatency = -1L;
        public long maxLatency = -1L;
        public boolean isMonitoring = false;
    }
}
