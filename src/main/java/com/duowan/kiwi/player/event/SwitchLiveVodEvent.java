/*
 * Plain event holding a position, live/VOD flag, URL and timestamp.
 */
package com.duowan.kiwi.player.event;

public class SwitchLiveVodEvent {
    public int position;
    public boolean isVod;
    public String url;
    public long timestamp;

}
