/*
 * Event type constructed from a map of integer viewer statistics.
 */
package com.duowan.kiwi.player.event;

import java.util.Map;

public class VideoViewerStatEvent {
    public VideoViewerStatEvent(Map<Integer, Integer> viewerStatMaps) {
    }
}
