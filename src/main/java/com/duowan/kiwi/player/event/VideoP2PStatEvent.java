/*
 * Event type built from P2P data statistics and a P2P-enabled flag.
 */
package com.duowan.kiwi.player.event;

import java.util.Map;

public class VideoP2PStatEvent {
    public VideoP2PStatEvent(Map<Integer, Long> p2pDataStatMaps, boolean enableP2P) {
    }
}
