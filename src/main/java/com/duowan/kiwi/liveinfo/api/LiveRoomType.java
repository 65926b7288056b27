/*
 * Lists room types, each pairing a type id with a layoutMode value. Both values are final and have
 * no getter, so nothing outside the enum reads them.
 */
package com.duowan.kiwi.liveinfo.api;

/**
 * 房间类型
 */
public enum  LiveRoomType {

    /**
     * 游戏直播间
     */
    GAME_ROOM(1,1),
    /**
     * 手机直播间
     */
    SJ_ROOM(0, 3),

    /**
     * 电台 直播间类型
     */
    FM_ROOM(2, 0),
    /**
     * 明星秀场
     */
    STAR_SHOW_ROOM(3, 3),

    ;

    /**
     * 直播间类型
     */
    private final int id;

    /**
     * layoutMode
     */
    private final int layoutMode;

    LiveRoomType(int id, int layoutMode) {
        this.id = id;
        this.layoutMode = layoutMode;
    }
}
